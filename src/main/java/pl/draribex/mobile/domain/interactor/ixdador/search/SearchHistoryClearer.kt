package pl.draribex.mobile.domain.interactor.ixdador.search

import ze.b_2

class SearchHistoryClearer(
    private val getSearchHistoryApiInfoUseCase: SearchHistoryApiInfoUseCase,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
    private val clearSearchHistoryFromBookmarkUseCase: ClearSearchHistoryFromBookmarkUseCase
) {

    fun clearBookmarkHistory(): b_2 = clearSearchHistoryFromBookmarkUseCase()

    fun clearHistory(): b_2 = clearSearchHistoryUseCase()

    /**
     * Only one path runs: bookmark clearing when the API info uses bookmarks, otherwise profile
     * history.
     */
    fun clearAll(): b_2 {
        return if (getSearchHistoryApiInfoUseCase.getApiInfo().usesBookmarks())
            clearBookmarkHistory()
        else
            clearHistory()
    }
}
