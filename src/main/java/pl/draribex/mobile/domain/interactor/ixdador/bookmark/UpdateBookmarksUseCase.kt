package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.BookmarkApi

/**
 * Triggers [BookmarkApi] to update bookmarks instance if needed.
 */
class UpdateBookmarksUseCase(
    private val trackSignInUseCase: TrackLoginStateUseCase,
    private val bookmarkRepo: BookmarkApi,
) {

    /**
     * Only the first login state is used, and signed-out users complete with no update.
     * forceUpdate defaults to false and goes straight to updateBookmarks.
     */
    operator fun invoke(
        forceUpdate: Boolean = false,
    ): Completable =
        trackSignInUseCase.trackOnlineState()
            .firstOrError()
            .flatMapCompletable { isLoggedIn ->
                when (isLoggedIn) {
                    true -> bookmarkRepo.updateBookmarks(forceUpdate)
                    false -> Completable.complete()
                }
            }
}
