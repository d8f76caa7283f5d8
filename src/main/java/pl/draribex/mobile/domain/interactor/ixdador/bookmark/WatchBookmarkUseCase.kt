/*
 * Posts a WATCHED bookmark carrying the played time for a content item. TRAILER and LIVE return at
 * once with only a debug log. Content types other than VOD, EPISODE and OTT_PROGRAMME get a
 * verbose log but still go on. The value from TrackKidsProfileUseCase then decides: true posts the
 * bookmark, and false completes with no request.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import app.model.Bookmark.BookmarkType
import io.reactivex.Completable
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import playback.Content2
import playback.Content2.ContentType
import pl.draribex.mobile.domain.model.player.PlaybackType
import repository.BookmarkApi

class WatchBookmarkUseCase(
    private val signInStatusUseCase: TrackKidsProfileUseCase,
    private val repo: BookmarkApi,
    private val logger: DevLogger,
) {
    operator fun invoke(item: Content2, videoType: PlaybackType, playTime: Int): Completable {

        // The check runs when invoke is called, not on subscription, so for these types
        // trackKidsProfile is never touched.
        if (videoType == PlaybackType.TRAILER || videoType == PlaybackType.LIVE) {
            // do not send bookmark request if TRAILER or LIVE contentType
            logger.debug(
                LOG_TAG,
                "Bookmark post request was ignored because video type is $videoType",
            )
            return Completable.complete()
        }

        // The empty branch lets the listed types pass without logging, and no content type is
        // blocked here.
        when (item.type) {
            ContentType.VOD, ContentType.EPISODE, ContentType.OTT_PROGRAMME -> {
            }

            else -> {
                logger.verbose(
                    LOG_TAG,
                    "Trying to send bookmark for type ${item.type} which may not be supported",
                )
            }
        }
        // Unlike the login-gated use cases there is no firstOrError, so each value emitted by
        // trackKidsProfile runs the lambda below.
        return signInStatusUseCase.trackKidsProfile()
            .flatMapCompletable { loggedUser ->
                if (loggedUser) {
                    return@flatMapCompletable repo.postBookmark(
                        item,
                        BookmarkType.WATCHED,
                        playTime,
                    )
                }
                logger.debug(LOG_TAG, "not logged in user - creating a bookmark")
                Completable.complete()
            }
    }

    private companion object {
        /**
         * Every log call in this class uses the simple class name as its tag.
         */
        val LOG_TAG = WatchBookmarkUseCase::class.java.simpleName
    }
}
