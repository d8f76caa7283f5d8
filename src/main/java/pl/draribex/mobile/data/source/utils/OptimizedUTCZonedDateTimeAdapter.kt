/*
 * Turns UTC ISO instant strings of exactly 20 characters into ZonedDateTime by reading fixed
 * character positions, and formats values back as ISO instants. It remembers whole strings, and
 * their date and time parts, in concurrent maps. fromJson tries this fast path first. On any
 * failure it logs the error and falls back to the full ISO_INSTANT formatter, so other instant
 * forms can still parse. Every result is in zone Z.
 */
package pl.draribex.mobile.data.source.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import logging.Logger
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.security.InvalidParameterException
import java.util.concurrent.ConcurrentHashMap

object OptimizedUTCZonedDateTimeAdapter {

    private val utcZone: ZoneId = ZoneId.of("Z")

    private val instantDateTimeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ISO_INSTANT.withZone(utcZone) }


    /**
     * Each map is keyed by the exact input text. A date or time part shared by many timestamps is
     * parsed once, even when the full string is new.
     */
    private val dateCache = ConcurrentHashMap<String, LocalDate>(512)
    private val timeCache = ConcurrentHashMap<String, LocalTime>(1_024)
    private val parsedCache = ConcurrentHashMap<String, ZonedDateTime>(2_048)


    private fun parseInstant(source: String): ZonedDateTime =
        ZonedDateTime.parse(source, instantDateTimeFormatter)


    /**
     * Only the length is checked before fields are read at fixed offsets: "2011-12-03T10:15:30Z"
     * gives date "2011-12-03" from 0..10 and time "10:15:30" from 11..19. Any error, such as a
     * wrong length, non-digit text or an out-of-range field, is rethrown as DateTimeParseException
     * carrying the input and the cause.
     */
    fun parseWithCache2(source: String): ZonedDateTime {
        try {
            //"2011-12-03T10:15:30Z".length == 20

            if (source.length != 20)
                throw InvalidParameterException("Invalid length: should be 20, was ${source.length}")
            else {
                // try to use cache as much as possible
                val cachedDateTime = parsedCache[source]
                if (cachedDateTime != null)
                    return cachedDateTime

                val dateString = source.substring(0, 10)
                val timeString = source.substring(11, 19)

                val zoneId = utcZone

                var date = dateCache[dateString]
                if (date == null) {
                    val year = dateString.substring(0, 4).toInt()
                    val month = dateString.substring(5, 7).toInt()
                    val day = dateString.substring(8, 10).toInt()

                    date = LocalDate.of(year, month, day)
                    dateCache[dateString] = date
                }

                var time = timeCache[timeString]
                if (time == null) {
                    val hour = timeString.substring(0, 2).toInt()
                    val minute = timeString.substring(3, 5).toInt()
                    val second = timeString.substring(6, 8).toInt()

                    time = LocalTime.of(hour, minute, second)
                    timeCache[timeString] = time
                }

                val result = ZonedDateTime.of(date, time, zoneId)
                parsedCache[source] = result
                return result
            }
        } catch (e: Throwable) {
            throw DateTimeParseException(
                "parseWithCache() only supports ISO instant date format in UTC (e.g. \"2011-12-03T10:15:30Z\")",
                source,
                0,
                e
            )
        }
    }

    @FromJson
    fun fromJson(value: String): ZonedDateTime =
        try {
            parseWithCache2(value)
        } catch (e: Throwable) {
            Logger.error(e)
            // Fallback case: for example "2011-12-03T10:15:30.5Z" has length 22, so the fast path
            // rejects it.
            parseInstant(value)
        }

    @ToJson
    fun toJson(value: ZonedDateTime): String {
        // Converting to an Instant makes the output UTC whatever the value's zone, so
        // 11:15:30+01:00 becomes "...T10:15:30Z".
        val f: Instant = value.toInstant()
        val s: String = instantDateTimeFormatter.format(f)
        return s
    }

}
