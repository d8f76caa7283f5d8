/*
 * Pairs an item id with an optional time until which it stays available.
 */
package app.model

import org.threeten.bp.ZonedDateTime

data class AvailableItem(
    val id: Long,
    val till: ZonedDateTime?
)
