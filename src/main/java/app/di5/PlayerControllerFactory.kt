package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase

internal object PlayerControllerFactory : Function2<Scope, DefinitionParameters, GetProductPlayListUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : GetProductPlayListUseCase {
		// All three arguments resolve from the scope by type; none comes from params.
		return GetProductPlayListUseCase(scope.get(), scope.get(), scope.get())

	}
}
