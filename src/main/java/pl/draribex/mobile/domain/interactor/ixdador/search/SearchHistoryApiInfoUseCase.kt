/*
 * Reads the account's search-history settings, falling back to SearchHistory(false, 0) when the
 * account or its searchHistory is null.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.livetv.SearchHistory
import repository.SessionApi

class SearchHistoryApiInfoUseCase(
    private val repo: SessionApi
) {
    fun getApiInfo() = repo.account?.searchHistory ?: SearchHistory(false, 0)
}
