/*
 * A stateless ViewConfig subtype whose own CREATOR restores an EmptyViewConfig, so the concrete
 * type survives parceling.
 */
package pl.draribex.mobile.tv.ui.gui.core

import android.os.Parcel
import android.os.Parcelable

class EmptyViewConfig : ViewConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyViewConfig?> = object : Parcelable.Creator<EmptyViewConfig?> {
            override fun createFromParcel(parcel: Parcel): EmptyViewConfig {
                // The int is read only to keep the parcel position matched to writeToParcel; its
                // value is ignored.
                parcel.readInt()

                return EmptyViewConfig()
            }

            override fun newArray(size: Int): Array<EmptyViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
