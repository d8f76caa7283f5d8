/*
 * Moshi adapter that reads and writes ISO instant strings such as "2011-12-03T10:15:30Z". Parsed
 * values are placed in the server zone taken from ServerClock.
 */
package pl.draribex.mobile.data.source.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

object ZonedDateTimeAdapter {
    /**
     * Lazy, so ServerClock.getServerZoneId() is read once on first use and later changes are not seen.
     */
    private val instantDateTimeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ISO_INSTANT.withZone(ServerClock.getServerZoneId()) }

    @FromJson
    fun fromJson(value: String): ZonedDateTime =
        ZonedDateTime.parse(value, instantDateTimeFormatter)

    @ToJson
    fun toJson(value: ZonedDateTime): String {
        // ISO_INSTANT prints the instant in UTC, so the output ends in Z whatever the value's zone
        // or the server's zone.
        val f: Instant = value.toInstant()
        val s: String = instantDateTimeFormatter.format(f)
        return s
    }

}
