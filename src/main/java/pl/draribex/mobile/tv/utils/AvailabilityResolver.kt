/*
 * Works out a single availability badge from display schedules, looking only at those kept by
 * selectPlayable. resolveProductStatus applies the same rule to a playback item's chapters.
 */
package pl.draribex.mobile.tv.utils

import app.model.DisplaySchedule
import playback.PlaybackItem
import ui.preview.AvailabilityStatus
import app.catalog.selection.anyLastBell
import app.catalog.selection.anyPremiere
import app.catalog.selection.anySoon
import app.catalog.selection.selectPlayable

object AvailabilityResolver {
    fun resolveStatus(displaySchedules: List<DisplaySchedule>): AvailabilityStatus {
        val playableSchedules = displaySchedules.selectPlayable()
        // The checks run in a fixed order, so when several match, PREMIERE wins over LAST_CHANCE,
        // which wins over SOON. With no match, including an empty list, the result is UNKNOWN.
        return when {
            playableSchedules.anyPremiere() -> AvailabilityStatus.PREMIERE
            playableSchedules.anyLastBell() -> AvailabilityStatus.LAST_CHANCE
            playableSchedules.anySoon() -> AvailabilityStatus.SOON
            else -> AvailabilityStatus.UNKNOWN
        }
    }

    fun resolveProductStatus(product: PlaybackItem): AvailabilityStatus =
        resolveStatus(product.chapters)
}
