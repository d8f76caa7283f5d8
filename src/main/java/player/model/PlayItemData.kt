/*
 * Bundles a programme with reload and autoplay flags and a nullable episode rating.
 */
package player.model

import app.model.programme.ProgrammeInfo

data class PlayItemData(
    val item: ProgrammeInfo,
    val reloadAfterPlaybackChange: Boolean,
    val isAutoplay: Boolean,
    val episodeRating: Int?
)
