package app.model

/**
 * Day limits of the NEW and LAST CHANCE badges from the API info; -1 when the API sent none.
 */
data class BadgeInfo(
    val newDaysLimit: Long,
    val lastChanceDaysLimit: Long
)
