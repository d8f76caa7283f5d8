/*
 * Extension helpers for day boundaries, epoch conversion and range checks on ZonedDateTime, plus
 * UTC sentinels at the extreme ends of the local date-time range.
 */
package app.schedule.time

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * Latest representable date-time, pinned to UTC.
 */
val maxOfDay: ZonedDateTime = LocalDateTime.MAX.atZone(ZoneOffset.UTC)
val minOfDay: ZonedDateTime = LocalDateTime.MIN.atZone(ZoneOffset.UTC)

/**
 * Keeps the date and zone and moves the time to 23:59:59.999999999.
 */
fun ZonedDateTime.endOfDay(): ZonedDateTime =
    this.with(ChronoField.NANO_OF_DAY, LocalTime.MAX.toNanoOfDay())

fun ZonedDateTime.epochMillisOf(): Long =
    toInstant().toEpochMilli()

/**
 * Compares with ServerClock.getServerNow(), not the device clock.
 */
fun ZonedDateTime.isInFuture(): Boolean =
    isAfter(ServerClock.getServerNow())

// Inclusive on both ends.
fun ZonedDateTime.isWithin(start: ZonedDateTime, end: ZonedDateTime): Boolean =
    !isBefore(start) && !isAfter(end)

/**
 * Keeps the date and zone and moves the time to 00:00.
 */
fun ZonedDateTime.startOfDay(): ZonedDateTime =
    this.with(ChronoField.NANO_OF_DAY, LocalTime.MIDNIGHT.toNanoOfDay())
