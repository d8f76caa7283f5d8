/*
 * Converts java.util.Date to epoch milliseconds and back for Room; null maps to null in both
 * directions.
 */
package pl.draribex.mobile.data.source.ixdador.db.converters

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(date: Long?): Date? = date?.let(::Date)
}
