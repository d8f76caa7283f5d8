/*
 * Tracks the player's position for one programme and, each time playback stops, either marks the
 * item watched or stores its position as a bookmark. ExoPlayer calls onIsPlayingChanged, which
 * picks one of the two paths. Each path runs a use-case stream on the io scheduler. Every
 * subscription is added to one CompositeDisposable, which clearDisposables empties.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott.exo2.bookmark

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarkUseCase
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.PlaybackType.LIVE
import pl.draribex.mobile.domain.model.player.PlaybackType.TRAILER
import playback.DetailedPlaybackItem
import playback.Content2
import pl.draribex.mobile.subscribeWithLog
import app.model.programme.ProgrammeInfo

class BookmarkTracker(
    private val playbackableItem: ProgrammeInfo,
    private val videoType: PlaybackType,
) : KoinComponent,
    AnalyticsListener {
    private val bookmarkRepository by inject<WatchBookmarkUseCase>()
    private val bookmarkListUseCase by inject<PlayTimeUseCase>()
    private val deleteBookmarkUseCase: WatchedBookmarkUseCase by inject<WatchedBookmarkUseCase>()
    private val disposables = CompositeDisposable()
    /**
     * Only types other than LIVE and TRAILER are bookmarkable; both deleteBookmark and
     * updateBookmark return at once otherwise.
     */
    private val bookmarkable = videoType !== LIVE && videoType !== TRAILER

    private fun deleteBookmark() {
        if (!bookmarkable) return

        // Errors are logged here and again by subscribeWithLog; keeping the subscription in
        // disposables lets clearDisposables cancel a pending call.
        deleteBookmarkUseCase.markWatched(playbackableItem.id)
            .doOnError { e -> Logger.error("Delete bookmark error: $e") }
            .subscribeOn(Schedulers.io()).subscribeWithLog()
            .addTo(disposables)
    }

    fun clearDisposables() {
        // clear disposes pending work but leaves the container usable, so later playback stops
        // still schedule new calls.
        disposables.clear()
    }

    private fun isNearEnd(positionSeconds: Int): Boolean {
        return if (playbackableItem is DetailedPlaybackItem) {
            // The position in seconds is divided by duration, e.g. 3500 over 3600 gives about
            // 0.97, which exceeds 0.95 and counts as near the end.
            positionSeconds.toFloat() / playbackableItem.duration > NEAR_END_RATIO
        } else {
            false
        }
    }

    private fun EventTime.getPositionSeconds(): Int {
        // Integer division truncates, so 1999 ms becomes 1 second.
        return (this.currentPlaybackPositionMs / 1000).toInt()
    }

    private fun updateBookmark(positionSec: Int) {
        if (!bookmarkable) return

        // The stored play time is read first; a write happens only when the new position differs
        // from it and is not 0, so a stop at the start never overwrites a saved position.
        bookmarkListUseCase.getPlayTimeForType(playbackableItem.id, videoType)
            .flatMapCompletable { currentBookmarkPositionSec ->

                if (currentBookmarkPositionSec != positionSec && positionSec != 0) {
                    Logger.debug("updateBookmark ${positionSec}s (previous: ${currentBookmarkPositionSec}s)")
                    bookmarkRepository(
                        item = playbackableItem as Content2,
                        videoType = videoType,
                        playTime = positionSec,
                    ).doOnError { Logger.log(it) }
                } else {
                    // Completing empty ends the chain without a write.
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeWithLog()
            .addTo(disposables)
    }

    // Whenever playback stops, the bookmark is removed near the end of the item or saved otherwise
    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        if (!isPlaying) {
            if (isNearEnd(eventTime.getPositionSeconds())) {
                deleteBookmark()
            } else {
                updateBookmark(eventTime.getPositionSeconds())
            }
        }
    }

    companion object {
        private const val NEAR_END_RATIO = 0.95f
    }
}
