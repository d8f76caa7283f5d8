package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SendSearchItemToBookmarkInteractor

internal object SearchSuggestionFactory : Function2<Scope, DefinitionParameters, SendSearchItemToBookmarkInteractor> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : SendSearchItemToBookmarkInteractor {
		// Two dependencies are looked up by type in the scope each time this runs.
		return SendSearchItemToBookmarkInteractor(scope.get(), scope.get())

	}
}
