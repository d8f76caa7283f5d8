/*
 * Reports as a stream whether the given id has a FAVOURITE bookmark in BookmarkApi.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark.BookmarkType
import io.reactivex.Observable
import repository.BookmarkApi

class IsFavouriteUseCase(private val repo: BookmarkApi) {
    fun isFavourite(id: Int): Observable<Boolean> = repo.hasBookmark(id, BookmarkType.FAVOURITE)
}
