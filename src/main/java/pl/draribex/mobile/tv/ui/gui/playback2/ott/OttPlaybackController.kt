/*
 * Describes the contract for controlling one playback. Callers read its state through properties
 * and LiveData, and set up the content with setPlaybackData. Listeners and a player instance are
 * attached by setters, while resume, stop and release drive the session.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.ads.interactivemedia.v3.api.Ad
import com.ixdador.player.lib.IxdaDorPlayer

import app.model.MediaSourceType

import analytics.EventParameters

import pl.draribex.mobile.tv.ui.AnalyticsWrapper

import app.model.programme.ProgrammeInfo

import app.player.PlaybackException

import player.model.PlayerSettings

import app.analytics2.PlaybackEvent

import com.google.android.exoplayer2.analytics.AnalyticsListener

import playback.Content2.ContentType

import pl.draribex.mobile.domain.model.player.PlaybackType

interface OttPlaybackController {
    /**
     * Nullable, so callers must handle the case where no bookmark position is reported.
     */
    val bookmarkPosition: Int?
    val currentPosition: MutableLiveData<Long>
    /**
     * Read-only to callers, whereas currentPosition is MutableLiveData and can be written from
     * outside.
     */
    val loadingState: LiveData<Boolean>
    val isPauseEventSuppressed: Boolean
    fun isPlaying(): Boolean
    fun isPlaybackReady(): Boolean
    fun isAdPlaying(): Boolean
    val product: ProgrammeInfo
    val adBreak: EventParameters?
    val playbackData: PlaybackDataModel
    val host: AnalyticsWrapper
    /**
     * Nullable and replaceable through setPlayer, which also accepts null.
     */
    val player: IxdaDorPlayer?

    fun setPlaybackData(
        contentId: Int,
        contentType: ContentType,
        playerMode: PlayerMode,
        mediaSource: MediaSourceType,
        playType: PlaybackType,
        autoplay: Boolean = false,
    )

    /**
     * Takes the muted state as one flag, the same shape as OttMuteListener.setMuted.
     */
    fun setMuted3(muted: Boolean)
    fun setEventListener(listener: PlayerSettings)
    fun setAnalyticsListener(listener: AnalyticsListener)
    fun setPlayerListener(listener: PlayerSettings)
    fun trackPlaybackEvent(event: PlaybackEvent)
    fun setAdsListener(error: PlaybackException)
    fun setPlayer(player: IxdaDorPlayer?)
    fun playAd(ad: Ad)
    fun resume()
    fun stop()
    fun release()
}
