package pl.draribex.mobile.tv.utils

import app.model.DisplaySchedule
import playback.PlaybackItem
import ui.preview.AvailabilityStatus
import app.catalog.selection.isLastChance
import app.catalog.selection.isPremiere
import app.catalog.selection.isSoon
import app.catalog.selection.selectPlayable

object AvailabilityResolver {
    fun resolveStatus(displaySchedules: List<DisplaySchedule>): AvailabilityStatus {
        val playableSchedules = selectPlayable(displaySchedules)
        // The order sets precedence. Schedules that are both premiere and last chance resolve to
        // PREMIERE.
        return when {
            playableSchedules.isPremiere -> AvailabilityStatus.PREMIERE
            playableSchedules.isLastChance -> AvailabilityStatus.LAST_CHANCE
            playableSchedules.isSoon -> AvailabilityStatus.SOON
            else -> AvailabilityStatus.UNKNOWN
        }
    }

    /**
     * A product's status is derived only from its chapters.
     */
    fun resolveProductStatus(product: PlaybackItem): AvailabilityStatus =
        resolveStatus(product.chapters)
}
