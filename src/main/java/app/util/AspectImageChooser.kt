package app.util

import playback.PlaybackItem

object AspectImageChooser {
    fun pickImageByAspect(tilesAspect: String, item: PlaybackItem): String {
        // Matching is exact and case-sensitive; any other value, including empty, reaches the else
        // branch.
        return when (tilesAspect) {
            "16x9" -> item.getName()                // horizontal image
            "3x4" -> item.getStreamUrl()          // portrait
            "1x1" -> item.getThumbnail()          // square
            else -> item.getRating()          // fallback
        }
    }
}
