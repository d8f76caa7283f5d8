/*
 * Holds the state of one analytics session for a playback model. startTracking first clears
 * earlier state through resetState, which also resets the listener. It then stores a copy of the
 * model whose video session carries a fresh random UUID as its sessionId. setPlaybackUiModel keeps
 * isLive in step with whatever model is stored. stopTracking clears the disposables, while release
 * disposes them and then resets state.
 */
package playback.analytics

import android.content.Context
import app.model.programme.ProgrammeBase
import app.rx.DisposableBag
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel
import java.util.UUID

class PlaybackAnalyticsController(
    private val analyticsPlayerController: AnalyticsPlayer,
    private val context: Context,
    val playbackAnalyticsListener: PlaybackAnalyticsListener
) {

    /** Load models **/
    private var playbackUiModel: PlaybackDataModel? = null
    private var mediaId: String? = null

    /** Values **/
    private var pendingSeekPosition: Int? = null
    private var pendingEndPosition: Int? = null
    private var isLive: Boolean = false

    // disposables
    private val disposables = DisposableBag()

    fun release() {
        disposables.dispose()
        resetState()
    }

    fun stopTracking() {
        disposables.clear()
    }

    fun startTracking(playbackUiModel: PlaybackDataModel) {
        resetState()
        val videoSession = playbackUiModel.config.videoSession
        val sessionId = UUID.randomUUID().toString()
        // The nested copy calls replace only sessionId, so the rest of config and videoSession
        // stay as passed in, and the caller's own model is not modified.
        setPlaybackUiModel(playbackUiModel.copy(config = playbackUiModel.config.copy(videoSession = videoSession.copy(sessionId = sessionId))))
    }

    fun restartTracking(playbackUiModel: PlaybackDataModel) {
        // This does exactly what startTracking does, so each restart also gets a new session id.
        startTracking(playbackUiModel)
    }

    private fun resetState() {
        playbackAnalyticsListener.reset()
        isLive = false
        mediaId = null
        pendingEndPosition = null
        pendingSeekPosition = null
        setPlaybackUiModel(null)
    }

    private fun onReady() {
    }

    private fun setPlaybackUiModel(playbackUiModel: PlaybackDataModel?) {
        this.playbackUiModel = playbackUiModel
        // This is true only when the product is a ProgrammeBase; a null model gives false, because
        // `is` on null is false.
        isLive = playbackUiModel?.product is ProgrammeBase
    }

    companion object {
    }
}
