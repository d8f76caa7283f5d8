package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveDependencies

internal object LiveProductFactory : Function2<Scope, DefinitionParameters, LiveDependencies> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : LiveDependencies {
		// Two lookups in the given scope; a missing definition makes this call throw.
		return LiveDependencies(scope.get(), scope.get())

	}
}
