package app.schedule.time

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

// Interprets the local date-time in the device's default zone.
fun LocalDateTime.toEpochMillis(): Long =
    DateTimeUtils.toDate(atZone(ZoneId.systemDefault()).toInstant()).time
