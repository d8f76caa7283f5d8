/*
 * Exposes the repository's watch history as the local search-item source.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import repository.BookmarkApi

class ClickedSearchItemFromLocalStorageUseCase(
    private val bookmarkRepo: BookmarkApi
) {

    fun getLocalSearchItems() = bookmarkRepo.getWatchHistory()
}
