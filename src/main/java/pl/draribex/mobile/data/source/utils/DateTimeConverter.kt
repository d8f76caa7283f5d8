/*
 * Converts between nullable strings and ZonedDateTime through ZonedDateTimeAdapter, passing null
 * straight through in both directions.
 */
package pl.draribex.mobile.data.source.utils

import org.threeten.bp.ZonedDateTime

class DateTimeConverter {

    fun parseDateTime(value : String?) : ZonedDateTime? = value?.let {
        ZonedDateTimeAdapter.fromJson(it)
    }

    fun formatDateTime(value: ZonedDateTime?) : String? = value?.let {
        ZonedDateTimeAdapter.toJson(value)
    }
}
