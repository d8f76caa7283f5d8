/*
 * Marks an id as watched by saving a WATCHED bookmark, without the login check the favourite use
 * cases make.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark.BookmarkType
import io.reactivex.Completable
import repository.BookmarkApi

class WatchedBookmarkUseCase(private val repo: BookmarkApi) {
    fun markWatched(id: Int): Completable {
        return repo.saveBookmark(id, BookmarkType.WATCHED)
    }
}
