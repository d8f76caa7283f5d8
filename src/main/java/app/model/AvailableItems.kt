package app.model

import app.schedule.time.DayBounds
import time.DateTime2

/**
 * Pair is (found, till); an absent item or a null till both yield DayBounds.minOfDay.
 */
fun List<AvailableItem>.findAvailableTill(id: Int): Pair<Boolean, DateTime2> {
    val availableItem = firstOrNull { it.id == id.toLong() }
    val till = availableItem?.till ?: DayBounds.minOfDay
    return Pair(availableItem != null, till)
}
