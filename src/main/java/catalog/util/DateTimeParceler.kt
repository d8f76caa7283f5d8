/*
 * Writes a nullable ZonedDateTime to a Parcel as a presence flag then its string form, and reads
 * it back.
 */
package catalog.util

import android.os.Parcel
import org.threeten.bp.ZonedDateTime

object DateTimeParceler {

    fun readFromParcel(parcel: Parcel): ZonedDateTime? {
        // Must mirror writeToParcel: flag first, then the string.
        return if (parcel.readInt() != 0) {
            ZonedDateTime.parse(parcel.readString())
        } else {
            null
        }
    }

    fun writeToParcel(dateTime: ZonedDateTime?, parcel: Parcel, flags: Int) {
        if (dateTime != null) {
            parcel.writeInt(1)
            parcel.writeString(dateTime.toString())
        } else {
            parcel.writeInt(0)
        }
    }
}
