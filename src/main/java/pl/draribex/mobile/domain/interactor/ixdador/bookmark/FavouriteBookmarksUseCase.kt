/*
 * Streams the favourite bookmark lists straight from BookmarkApi, and FavouritesListUseCase reads
 * only the first one.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import io.reactivex.Observable
import repository.BookmarkApi

class FavouriteBookmarksUseCase(private val repo: BookmarkApi) {
    operator fun invoke(): Observable<List<Bookmark>> = repo.getBookmarks(BookmarkType.FAVOURITE)
}
