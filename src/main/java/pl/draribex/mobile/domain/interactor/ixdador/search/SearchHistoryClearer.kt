/*
 * Chooses between bookmark-based and profile-based history clearing, and also exposes each path on
 * its own.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import io.reactivex.Completable

class SearchHistoryClearer(
    private val getSearchHistoryApiInfoUseCase: SearchHistoryApiInfoUseCase,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
    private val clearSearchHistoryFromBookmarkUseCase: ClearSearchHistoryFromBookmarkUseCase
) {

    fun clearBookmarkHistory(): Completable = clearSearchHistoryFromBookmarkUseCase()

    fun clearHistory(): Completable = clearSearchHistoryUseCase()

    fun clearAll(): Completable {
        // getApiInfo is read when clearAll is called, not when the Completable is subscribed. A
        // later flag change does not affect a Completable that has already been returned.
        return if (getSearchHistoryApiInfoUseCase.getApiInfo().bookmarkEnabled)
            clearBookmarkHistory()
        else
            clearHistory()
    }
}
