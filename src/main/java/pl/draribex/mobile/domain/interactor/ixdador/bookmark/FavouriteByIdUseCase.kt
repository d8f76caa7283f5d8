/*
 * Saves a FAVOURITE bookmark by numeric id, gated on the first login state. Signed-in users reach
 * repo.saveBookmark, and everyone else gets a DataException error. It mirrors
 * FavouriteBookmarkUseCase, but works from an id instead of a content object.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.error.DataException
import app.model.Bookmark.BookmarkType
import io.reactivex.Completable
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.BookmarkApi

class FavouriteByIdUseCase(
    private val repo: BookmarkApi,
    private val trackSignInUseCase: TrackLoginStateUseCase,
) {
    fun addFavouriteById(id: Int): Completable {
        return trackSignInUseCase.trackOnlineState()
            .firstOrError()
            .flatMapCompletable { isLoggedIn ->
                when {
                    isLoggedIn -> repo.saveBookmark(id, BookmarkType.FAVOURITE)
                    else -> Completable.error(DataException())
                }
            }
    }
}
