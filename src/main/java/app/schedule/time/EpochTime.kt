/*
 * Converts epoch milliseconds to a ZonedDateTime in the zone ServerClock reports, not the device
 * zone.
 */
package app.schedule.time

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

fun fromEpochMillis(epochMillis: Long): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ServerClock.getServerZoneId())
