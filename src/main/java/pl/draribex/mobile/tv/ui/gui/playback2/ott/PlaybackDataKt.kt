package pl.draribex.mobile.tv.ui.gui.playback2.ott

import playback.Content2.ContentType

/**
 * Either condition alone is enough: a VMAP URI is set, or the product is OTT_LIVE.
 */
fun PlaybackDataModel.isLiveOrVmap(): Boolean {
    return vmapUri != null || product.type == ContentType.OTT_LIVE
}

/**
 * Playback that does not start by itself keeps its controls on screen, so the viewer can start it.
 */
fun PlaybackDataModel.shouldKeepControls(): Boolean = !isAutoplay
