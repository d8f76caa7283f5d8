/*
 * Streams the lists of WATCHED bookmarks straight from BookmarkApi, the source that
 * WatchedBookmarksListUseCase reads once.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import io.reactivex.Observable
import repository.BookmarkApi

class WatchedBookmarksUseCase(private val repo: BookmarkApi) {
    operator fun invoke(): Observable<List<Bookmark>> = repo.getBookmarks(BookmarkType.WATCHED)
}
