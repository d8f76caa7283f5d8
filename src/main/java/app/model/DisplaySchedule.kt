/*
 * Display window with nullable bounds, plus flags derived from type.
 */
package app.model

import org.threeten.bp.ZonedDateTime

data class DisplaySchedule(
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val type: String,
    val tenant: String,
    val active: Boolean,
) {
    /**
     * Case-sensitive exact matches; any other type makes all three flags false.
     */
    val isPremiere get() = type == "PREMIERE"
    val isSoon get() = type == "SOON"
    val isLastBell get() = type == "LAST_BELL"

    companion object
}
