package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemInteractor

internal object SearchResultsFactory3 : Function2<Scope, DefinitionParameters, ClickedSearchItemInteractor> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : ClickedSearchItemInteractor {
		// Every call resolves three dependencies again from the scope and returns a new
		// interactor.
		return ClickedSearchItemInteractor(scope.get(), scope.get(), scope.get())

	}
}
