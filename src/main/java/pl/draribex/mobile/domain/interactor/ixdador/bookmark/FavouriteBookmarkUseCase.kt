/*
 * Saves a content item as a FAVOURITE bookmark, but only for a signed-in user. The first login
 * state from TrackLoginStateUseCase decides: true posts the bookmark, false fails the Completable
 * with DataException.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.error.DataException
import app.model.Bookmark.BookmarkType
import io.reactivex.Completable
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import playback.Content2
import repository.BookmarkApi

class FavouriteBookmarkUseCase(
    private val repo: BookmarkApi,
    private val trackSignInUseCase: TrackLoginStateUseCase,
) {
    operator fun invoke(item: Content2): Completable {
        // firstOrError turns a login stream that completes without a value into an error, so
        // nothing is posted then.
        return trackSignInUseCase.trackOnlineState()
            .firstOrError()
            .flatMapCompletable { isLoggedIn ->
                when {
                    isLoggedIn -> repo.postBookmark(item, BookmarkType.FAVOURITE)
                    else -> Completable.error(DataException())
                }
            }
    }
}
