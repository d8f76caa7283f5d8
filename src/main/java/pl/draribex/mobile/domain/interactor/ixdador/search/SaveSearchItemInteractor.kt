/*
 * Passes a clicked search item, its position and the list size straight to the repository's
 * saveBookmark.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model2.ContentItem
import repository.BookmarkApi
import io.reactivex.Completable

class SaveSearchItemInteractor(private val bookmarkRepo: BookmarkApi) {

    fun saveClickedItem(item: ContentItem, position: Int, size: Int): Completable =
            bookmarkRepo.saveBookmark(item, position, size)
}
