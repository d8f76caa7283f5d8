package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveByIdUseCase

internal object LiveProductDetailFactory : Function2<Scope, DefinitionParameters, GetLiveByIdUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : GetLiveByIdUseCase {
		// Creates a GetLiveByIdUseCase per call; its two inputs are resolved from the scope.
		return GetLiveByIdUseCase(scope.get(), scope.get())

	}
}
