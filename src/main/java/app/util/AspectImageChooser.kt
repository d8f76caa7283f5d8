/*
 * Picks a PlaybackItem string by the tile aspect key; any other key falls back to rating, or to
 * the empty string when rating is null.
 */
package app.util

import playback.PlaybackItem

object AspectImageChooser {
    fun pickImageByAspect(tilesAspect: String, item: PlaybackItem): String {
        return when (tilesAspect) {
            "16x9" -> item.name              // horizontal image
            "3x4" -> item.streamUrl          // portrait
            "1x1" -> item.thumbnail          // square
            else -> item.rating.orEmpty()          // fallback
        }
    }
}
