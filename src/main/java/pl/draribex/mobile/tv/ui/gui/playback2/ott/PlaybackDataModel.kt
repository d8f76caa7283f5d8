/*
 * Holds, as one immutable value, every input a single playback is built from. Only product,
 * videoType and playerMode lack defaults, so those three must always be supplied. Every other
 * field falls back to an empty or default value.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import android.net.Uri

import playback.LiveStartParams

import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.model.programme.Stripe
import app.model.programme.StripesConfig

import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.ProductPlayList

/**
 * Changes go through copy(). isLiveOrVmap and shouldKeepControls read vmapUri, product and
 * isAutoplay from it.
 */
data class PlaybackDataModel(
    val product: ProgrammeInfo,
    val videoType: PlaybackType,
    val bookmarkStartTime: Int = 0,
    val config: PlayerConfig = PlayerConfig.default,
    val playList: ProductPlayList = ProductPlayList.empty,
    val previewStripeConfig: StripesConfig = StripesConfig.DEFAULT,
    val previewStripes: List<Stripe> = emptyList(),
    val livePlaybackStartParams: LiveStartParams? = null,
    val vmapUri: Uri? = null,
    val adSessionId: String? = null,
    val drmHeaders: Map<String, String> = emptyMap(),
    val playerMode: PlayerMode,
    val isAutoplay: Boolean = false,
    val currentProgramme: Programme? = null,
)
