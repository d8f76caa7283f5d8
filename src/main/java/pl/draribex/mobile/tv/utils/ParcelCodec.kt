package pl.draribex.mobile.tv.utils

import android.os.Parcel
import tj.u_2

object ParcelCodec {
    /**
     * Must mirror writeToParcel: an int flag comes first, 0 means null, and any other value means
     * a string follows.
     */
    fun readFromParcel(parcel: Parcel): u_2? =
        if (parcel.readInt() != 0) {
            u_2.q0(parcel.readString())
        } else {
            null
        }

    fun writeToParcel(
        value: u_2?,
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
