/*
 * Extreme UTC sentinels and ZonedDateTime helpers for day bounds, minute truncation and an
 * inclusive range check.
 */
package catalog.util

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField

internal val maxDateTime = LocalDateTime.MAX.atZone(ZoneOffset.UTC)

internal val minDateTime = LocalDateTime.MIN.atZone(ZoneOffset.UTC)

/**
 * Sets time to 23:59:59.999999999 on the same date and zone.
 */
internal fun ZonedDateTime.endOfDay(): ZonedDateTime = this.with(ChronoField.NANO_OF_DAY, LocalTime.MAX.toNanoOfDay())

internal fun ZonedDateTime.startOfDay(): ZonedDateTime = this.with(ChronoField.NANO_OF_DAY, LocalTime.MIDNIGHT.toNanoOfDay())

internal fun ZonedDateTime.truncateToMinute(): ZonedDateTime = this.withSecond(0).withNano(0)

/**
 * Inclusive at both ends: a time equal to start or end counts.
 */
internal fun ZonedDateTime.isBetween(start: ZonedDateTime, end: ZonedDateTime): Boolean = !this.isBefore(start) && !this.isAfter(end)
