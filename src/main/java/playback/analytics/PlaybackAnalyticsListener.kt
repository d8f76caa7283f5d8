/*
 * Turns MediaPlayer2 callbacks into Rx subjects. Player states are mapped to the local
 * PlaybackState enum and emitted only when the raw state changes. Track format lists are narrowed
 * to fixed-dimension formats, and fatal errors emit their error code. attachPlayerListeners must
 * be called before any of this flows, and attachPlayer removes the same callbacks again. reset
 * clears the remembered state, so an IDLE that follows it is not reported.
 */
package playback.analytics

import android.content.Context
import app.format.TrackFormat
import app.player.PlaybackErrorCode
import app.player.PlaybackException
import app.player.listener.ErrorListener
import com.ixdador.player.lib.MediaPlayer2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pl.draribex.mobile.tv.utils.formatTrackLabel

class PlaybackAnalyticsListener(
    private val context: Context,
) {
    private var lastPlaybackState: MediaPlayer2.PlaybackState? = null
    /**
     * As a BehaviorSubject, it replays the latest mapped state to each new subscriber.
     */
    private val playbackStateSubject = BehaviorSubject.create<PlaybackState>()
    private val flagSubject = PublishSubject.create<Boolean>()
    private var lastTrackIndex: Int? = null
    private val labelSubject = PublishSubject.create<String>()

    private var sessionActive: Boolean = false
    private val trackFormatsSubject = PublishSubject.create<List<TrackFormat.DimensionTrackFormat.FixedDimensionFormat>>()
    private val indexSubject = PublishSubject.create<Int>()

    enum class PlaybackState {
        BUFFERING,
        PLAYING,
        PAUSED,
        STOPPED,
        COMPLETED
    }

    private val errorCodeSubject = PublishSubject.create<PlaybackErrorCode>()

    //listeners
    private val errorListener = object : ErrorListener {
        override fun onError(playbackError: PlaybackException) {
            // Non-fatal errors are dropped and never reach errorCodeSubject.
            if (playbackError.isFatal) {
                errorCodeSubject.onNext(playbackError.errorCode)
            }
        }
    }

    private fun onPlaybackStateChanged(newState: MediaPlayer2.PlaybackState) {
        val playbackState = when (newState) {
            MediaPlayer2.PlaybackState.IDLE -> {
                // An IDLE with no earlier state, whether at first attach or after reset, maps to
                // null and is not reported as STOPPED.
                when (lastPlaybackState) {
                    null -> null
                    else -> PlaybackState.STOPPED
                }
            }

            MediaPlayer2.PlaybackState.BUFFERING -> PlaybackState.BUFFERING
            MediaPlayer2.PlaybackState.PLAYING -> PlaybackState.PLAYING
            MediaPlayer2.PlaybackState.PAUSED -> PlaybackState.PAUSED
            MediaPlayer2.PlaybackState.ENDED -> PlaybackState.COMPLETED
            else -> null
        }
        // The check compares raw player states, not mapped ones. For example, IDLE after PLAYING
        // emits STOPPED, but a second IDLE emits nothing.
        if (lastPlaybackState != newState && playbackState != null) {
            playbackStateSubject.onNext(playbackState)
        }
        // This is updated even when nothing is emitted, including for states handled by the else
        // branch.
        lastPlaybackState = newState
    }

    /**
     * For example, a list holding an audio format and one fixed-dimension format emits a list with
     * only the latter; an empty list emits an empty list.
     */
    private fun onTrackFormatChanged(list: List<TrackFormat>) = trackFormatsSubject.onNext(list.filterIsInstance<TrackFormat.DimensionTrackFormat.FixedDimensionFormat>())

    fun publishTrackLabel(trackFormat: TrackFormat.DimensionTrackFormat.FixedDimensionFormat) {
        val trackLabel = trackFormat.formatTrackLabel(context)
        labelSubject.onNext(trackLabel)
    }

    fun attachPlayerListeners(player: MediaPlayer2) {
        player.addVideoListener(::onPlaybackStateChanged)
        player.setEventListener(::onTrackFormatChanged)
        player.addListener(errorListener)
    }

    /**
     * Only remembered state is cleared; the subjects and their subscribers stay as they are.
     */
    fun reset() {
        lastPlaybackState = null
        lastTrackIndex = null
        sessionActive = false
    }

    // Function references compare equal, so these remove the listeners added in attachPlayerListeners
    fun attachPlayer(player: MediaPlayer2) {
        player.removeVideoListener(::onPlaybackStateChanged)
        player.removeEventListener(::onTrackFormatChanged)
        // errorListener is a single field instance, so this passes the same object that
        // attachPlayerListeners added.
        player.removeListener(errorListener)
    }
}
