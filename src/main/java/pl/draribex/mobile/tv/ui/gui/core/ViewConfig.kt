/*
 * Open Parcelable base for view settings that holds no fields: writeToParcel emits a single int,
 * and CREATOR consumes it and returns a fresh ViewConfig.
 */
package pl.draribex.mobile.tv.ui.gui.core

import android.os.Parcel
import android.os.Parcelable

open class ViewConfig : Parcelable {

    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewConfig?> = object : Parcelable.Creator<ViewConfig?> {
            override fun createFromParcel(parcel: Parcel): ViewConfig {
                parcel.readInt()
                return ViewConfig()
            }


            override fun newArray(size: Int): Array<ViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
