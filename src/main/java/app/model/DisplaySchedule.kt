package app.model

import datetime.DateTime2

data class DisplaySchedule(
    val since: DateTime2?,
    val till: DateTime2?,
    val type: String,
    val tenant: String,
    val active: Boolean,
) {
    /**
     * Matching is exact and case-sensitive, so any other type leaves all three false.
     */
    val isPremiere get() = type == "PREMIERE"
    val isSoon get() = type == "SOON"
    val isLastBell get() = type == "LAST_BELL"

    companion object
}
