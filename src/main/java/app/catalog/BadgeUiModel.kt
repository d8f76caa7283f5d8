package app.catalog

import time.DateTime2

/**
 * soonBadgeSinceTime is nullable, so a badge may have no start time.
 */
data class BadgeUiModel(
    val title: String,
    val color: Int,
    val soonBadgeSinceTime: DateTime2?,
)
