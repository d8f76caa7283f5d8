package playback.analytics

import android.content.Context
import app.format.TrackFormat
import app.player.PlaybackErrorCode
import app.player.PlaybackException
import app.player.listener.ErrorListener
import com.ixdador.player.lib.Player
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pl.draribex.mobile.tv.utils.formatTrackLabel

class PlaybackAnalyticsListener(
    private val context: Context,
) {
    private var lastPlaybackState: Player.State? = null
    private val playbackStateSubject = BehaviorSubject.create<PlaybackState>()
    private val flagSubject = PublishSubject.create<Boolean>()
    private var lastTrackIndex: Int? = null
    private val labelSubject = PublishSubject.create<String>()

    private var sessionActive: Boolean = false
    private val trackFormatsSubject = PublishSubject.create<List<TrackFormat.VideoTrackFormat>>()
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

    /**
     * Example: IDLE, BUFFERING, PLAYING, PLAYING, IDLE publishes BUFFERING, PLAYING, STOPPED; the
     * first IDLE and the repeated PLAYING publish nothing.
     */
    private fun onPlaybackStateChanged(newState: Player.State) {
        val playbackState = when (newState) {
            Player.State.IDLE -> {
                // An IDLE with no earlier state is the initial state, not a stop, so nothing is
                // published.
                when (lastPlaybackState) {
                    null -> null
                    else -> PlaybackState.STOPPED
                }
            }

            Player.State.BUFFERING -> PlaybackState.BUFFERING
            Player.State.PLAYING -> PlaybackState.PLAYING
            Player.State.PAUSED -> PlaybackState.PAUSED
            Player.State.ENDED -> PlaybackState.COMPLETED
            else -> null
        }
        // Duplicates are detected on the raw player state, not on the mapped value.
        if (lastPlaybackState != newState && playbackState != null) {
            playbackStateSubject.onNext(playbackState)
        }
        // Recorded even when nothing was published, so a later IDLE is read as a stop.
        lastPlaybackState = newState
    }

    /**
     * Non-video formats are discarded; a list with no video formats still publishes an empty list.
     */
    private fun onTrackFormatChanged(list: List<TrackFormat>) = trackFormatsSubject.onNext(list.filterIsInstance<TrackFormat.VideoTrackFormat>())

    fun publishTrackLabel(trackFormat: TrackFormat.VideoTrackFormat) {
        val trackLabel = trackFormat.formatTrackLabel(context)
        labelSubject.onNext(trackLabel)
    }

    fun attachPlayerListeners(player: Player) {
        player.z(::onPlaybackStateChanged)
        player.l(::onTrackFormatChanged)
        player.o(errorListener)
    }

    /**
     * Only per-session fields are cleared; the subjects keep their subscribers, so an IDLE after
     * reset is again treated as initial.
     */
    fun reset() {
        lastPlaybackState = null
        lastTrackIndex = null
        sessionActive = false
    }

    // Function references compare equal, so these remove the listeners added in attachPlayerListeners
    fun attachPlayer(player: Player) {
        player.q(::onPlaybackStateChanged)
        player.b(::onTrackFormatChanged)
        player.i(errorListener)
    }
}
