/*
 * Assembles a SearchInteractor from five dependencies resolved from the Koin scope on each call,
 * typed by inference; any missing definition makes the lookup throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor

object SearchResultsFactory: BiMapper<Scope, ParametersHolder, SearchInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchInteractor {
        return SearchInteractor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
