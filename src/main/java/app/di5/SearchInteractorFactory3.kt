/*
 * Returns a new SearchCountsUseCase built from two scope-resolved dependencies, each typed by the
 * corresponding constructor parameter; params does not affect the result.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchCountsUseCase

object SearchInteractorFactory3: BiMapper<Scope, ParametersHolder, SearchCountsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchCountsUseCase {
        return SearchCountsUseCase(scope.get(), scope.get())
    }
}
