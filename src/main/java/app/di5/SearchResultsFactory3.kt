/*
 * Builds a ClickedSearchItemInteractor from three Koin scope lookups typed by inference from the
 * constructor; a missing definition makes resolution throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemInteractor

internal object SearchResultsFactory3 : Function2<Scope, ParametersHolder, ClickedSearchItemInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : ClickedSearchItemInteractor {
		return ClickedSearchItemInteractor(scope.get(), scope.get(), scope.get())

	}
}
