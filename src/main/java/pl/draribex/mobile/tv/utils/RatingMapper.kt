package pl.draribex.mobile.tv.utils

import ui.preview.AvailabilityStatus

/**
 * Maps the badge value a live programme carries in its rating field to the badge shown in the
 * player description. The value is the badge's name in any case; null, blank or an unknown value
 * gives UNKNOWN (no badge).
 */
object RatingMapper {
    fun map(rating: String?): AvailabilityStatus =
        AvailabilityStatus.fromValue(rating?.trim()?.uppercase())
}
