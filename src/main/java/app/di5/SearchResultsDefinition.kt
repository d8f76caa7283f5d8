/*
 * Builds a SearchHistoryClearer that combines three search-history use cases, each resolved from
 * the Koin scope rather than constructed here.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryFromBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryApiInfoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryClearer

/**
 * The lookups run in argument order, and a missing definition for any of the three throws before
 * SearchHistoryClearer is constructed.
 */
val SearchResultsDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    SearchHistoryClearer(
        getSearchHistoryApiInfoUseCase = scope.get<SearchHistoryApiInfoUseCase>(),
        clearSearchHistoryUseCase = scope.get<ClearSearchHistoryUseCase>(),
        clearSearchHistoryFromBookmarkUseCase = scope.get<ClearSearchHistoryFromBookmarkUseCase>()
    )
}
