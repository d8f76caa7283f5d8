/*
 * Builds a ClearSearchHistoryFromBookmarkUseCase over the unqualified BookmarkApi in the scope,
 * the same dependency BookmarkInteractorFactory resolves. The ParametersHolder is not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryFromBookmarkUseCase
import repository.BookmarkApi

object SearchInteractorFactory2 : BiMapper<Scope, ParametersHolder, ClearSearchHistoryFromBookmarkUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ClearSearchHistoryFromBookmarkUseCase =
        ClearSearchHistoryFromBookmarkUseCase(scope.get(BookmarkApi::class, null, null))
}
