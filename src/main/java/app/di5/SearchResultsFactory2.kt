/*
 * Produces a GetSearchResultsByMaxRatingUseCase from a scope-resolved repo and
 * getMaxRatingProfileUseCase, both looked up by the constructor's parameter types.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.GetSearchResultsByMaxRatingUseCase

object SearchResultsFactory2 : BiMapper<Scope, ParametersHolder, GetSearchResultsByMaxRatingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSearchResultsByMaxRatingUseCase(
            repo = scope.get(),
            getMaxRatingProfileUseCase = scope.get()
    )
}
