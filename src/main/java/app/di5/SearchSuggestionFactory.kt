/*
 * Creates a SendSearchItemToBookmarkInteractor from two dependencies resolved from the Koin scope
 * by their constructor parameter types; params are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SendSearchItemToBookmarkInteractor

internal object SearchSuggestionFactory : Function2<Scope, ParametersHolder, SendSearchItemToBookmarkInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : SendSearchItemToBookmarkInteractor {
		return SendSearchItemToBookmarkInteractor(scope.get(), scope.get())

	}
}
