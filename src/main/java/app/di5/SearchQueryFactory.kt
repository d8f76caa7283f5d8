/*
 * Builds a SearchHistoryApiInfoUseCase around a single repo fetched from the scope; the result
 * does not depend on the call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryApiInfoUseCase

object SearchQueryFactory : BiMapper<Scope, ParametersHolder, SearchHistoryApiInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchHistoryApiInfoUseCase(
            repo = scope.get()
    )
}
