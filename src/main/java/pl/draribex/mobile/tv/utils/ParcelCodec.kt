package pl.draribex.mobile.tv.utils

import android.os.Parcel
import org.threeten.bp.ZonedDateTime

object ParcelCodec {
    /**
     * Must mirror writeToParcel: an int flag comes first, 0 means null, and any other value means
     * a string follows.
     */
    fun readFromParcel(parcel: Parcel): ZonedDateTime? =
        if (parcel.readInt() != 0) {
            ZonedDateTime.parse(parcel.readString())
        } else {
            null
        }

    fun writeToParcel(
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
