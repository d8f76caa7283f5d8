/*
 * Routes a click on a search result to one of two handlers. When the search history API info has
 * bookmarkEnabled set, the item goes to the bookmark interactor. Otherwise the item, its position
 * and the list size go to local saving. The info is fetched again on every click.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model2.ContentItem
import io.reactivex.Completable

class ClickedSearchItemInteractor(
        private val getSearchHistoryApiInfoUseCase: SearchHistoryApiInfoUseCase,
        private val saveClickedSearchItemInLocalStorageUseCase: SaveSearchItemInteractor,
        private val sendClickedSearchItemToBookmarkUseCase: SendSearchItemToBookmarkInteractor
) {

    fun handleClick(item: ContentItem, position: Int, size: Int): Completable {
        return route(item, position, size)
    }

    private fun route(item: ContentItem, position: Int, size: Int): Completable {
        // Only the item goes forward on the bookmark branch, so position and size are dropped.
        return if (getSearchHistoryApiInfoUseCase.getApiInfo().bookmarkEnabled) {
            sendToBookmark(item)
        } else saveLocally(item, position, size)
    }

    private fun saveLocally(item: ContentItem, position: Int, size: Int): Completable =
            saveClickedSearchItemInLocalStorageUseCase.saveClickedItem(item, position, size)

    private fun sendToBookmark(item: ContentItem): Completable =
            sendClickedSearchItemToBookmarkUseCase.sendToBookmark(item)
}
