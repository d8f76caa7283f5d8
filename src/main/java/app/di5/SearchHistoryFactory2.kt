package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SaveSearchItemInteractor

internal object SearchHistoryFactory2 : Function2<Scope, DefinitionParameters, SaveSearchItemInteractor> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : SaveSearchItemInteractor {
		// Only the scope supplies inputs; no value is read from params here.
		return SaveSearchItemInteractor(scope.get())

	}
}
