/*
 * Handles a clicked search item by calling removeBookmark with its contentId, but only when
 * trackKidsProfile emits true. Otherwise it completes without calling the repository.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model2.ContentItem
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import repository.BookmarkApi
import io.reactivex.Completable

class SendSearchItemToBookmarkInteractor(
        private val getSignInStatusUseCase: TrackKidsProfileUseCase,
        private val bookmarkRepo: BookmarkApi
) {

    fun sendToBookmark(item: ContentItem): Completable {
        return getSignInStatusUseCase
                .trackKidsProfile()
                .flatMapCompletable {
                    when {
                        it ->  bookmarkRepo.removeBookmark(item.contentId)
                        else -> Completable.complete()
                    }

                }
    }
}
