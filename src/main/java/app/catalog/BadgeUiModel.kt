/*
 * Holds what a badge needs for display: title, color and an optional start time.
 */
package app.catalog

import org.threeten.bp.ZonedDateTime

data class BadgeUiModel(
    val title: String,
    val color: Int,
    val soonBadgeSinceTime: ZonedDateTime?,
)
