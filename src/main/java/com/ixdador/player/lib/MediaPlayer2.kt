/*
 * Defines the player contract. A source is described with DataSourceDescription and passed to
 * setDataSource, with an optional start position and autoplay. Video and subtitles render through
 * a SurfaceHolder and a SubtitleView. Playback is driven by play, pause, seekTo, stop, reset and
 * release. Status queries besides getState return nullable values, and error, ad and quality
 * listeners are added and removed in matching pairs.
 */
package com.ixdador.player.lib

import android.view.SurfaceHolder
import app.format.TrackFormat
import app.player.listener.AdListener
import app.player.listener.ErrorListener
import app.player.listener.QualityListener
import com.google.android.exoplayer2.ui.SubtitleView

interface MediaPlayer2 {
    /**
     * The only status query with a non-null result; its values come from PlaybackState.
     */
    fun getState(): PlaybackState
    fun isPlaying(): Boolean?
    fun isBuffering(): Boolean?
    fun getCurrentPosition(): Long?
    fun getBufferedPosition(): Long?
    fun getDuration(): Long?
    fun getLivePositions(): LivePositions?

    fun addListener(listener: ErrorListener)
    fun removeListener(listener: ErrorListener)

    /**
     * AdListener instances are registered through this video-named pair.
     */
    fun addVideoListener(listener: AdListener)
    fun removeVideoListener(listener: AdListener)

    fun selectTrack(selectedTrack: TrackFormat)
    fun setEventListener(listener: QualityListener)
    fun removeEventListener(listener: QualityListener)

    fun setDataSource(
        sourceDescription: DataSourceDescription = dataSourceDescription {},
        startPosition: Long? = null,
        autoPlay: Boolean = true
    ): Boolean

    fun setSurfaceHolder(holder: SurfaceHolder?)

    fun seekTo(position: Long)

    fun play(playWhenReady: Boolean = true)

    fun setSubtitleView(view: SubtitleView)
    fun clearSubtitleView(view: SubtitleView)

    fun reset()
    fun stop()
    fun release()
    fun pause()

    enum class PlaybackState {
        IDLE,
        BUFFERING,
        PLAYING,
        PAUSED,
        ENDED
    }
}
