/*
 * Formatter with milliseconds and offset, zoned to the default zone at construction.
 */
package app.util

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateFormatHolder {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        .withZone(ZonedDateTime.now().zone)

    companion object
}
