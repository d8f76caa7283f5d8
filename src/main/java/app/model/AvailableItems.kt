/*
 * Looks up an item's availability by id in a list of AvailableItem.
 */
package app.model

import app.schedule.time.minOfDay
import org.threeten.bp.ZonedDateTime

fun List<AvailableItem>.findAvailableTill(id: Int): Pair<Boolean, ZonedDateTime> {
    // The Int id is widened to match the Long id; if ids repeat, the first match wins.
    val availableItem = firstOrNull { it.id == id.toLong() }
    // A missing item and a null till both give minOfDay, so only the Boolean shows whether the
    // item was found.
    val till = availableItem?.till ?: minOfDay
    return Pair(availableItem != null, till)
}
