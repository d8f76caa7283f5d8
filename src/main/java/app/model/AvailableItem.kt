package app.model

import time.DateTime2

/**
 * A null till is replaced by DayBounds.minOfDay in findAvailableTill.
 */
data class AvailableItem(
    val id: Long,
    val till: DateTime2?
)
