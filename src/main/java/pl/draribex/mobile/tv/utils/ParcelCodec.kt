package pl.draribex.mobile.tv.utils

import android.os.Parcel
import org.threeten.bp.ZonedDateTime

object ParcelCodec {
    /**
     * Must mirror write: an int flag comes first, 0 means null, and any other value means a
     * string follows. The values read back here are never null, so a 0 flag is a corrupt parcel.
     */
    fun create(parcel: Parcel): ZonedDateTime =
        if (parcel.readInt() != 0) {
            ZonedDateTime.parse(parcel.readString())
        } else {
            throw IllegalStateException("No date in parcel")
        }

    fun write(
        value: ZonedDateTime?,
        parcel: Parcel,
        flags: Int,
    ) {
        if (null != value) {
            parcel.writeInt(1)
            parcel.writeString(value.toString())
        } else {
            parcel.writeInt(0)
        }
    }
}
