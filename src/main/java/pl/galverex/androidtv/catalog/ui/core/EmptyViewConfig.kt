/*
 * A ViewConfig with no fields that can still be parceled. writeToParcel writes one int, and the
 * creator reads that int back and returns a new instance.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.os.Parcel
import android.os.Parcelable

class EmptyViewConfig : ViewConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmptyViewConfig> = EmptyViewConfigCreator()
    }

    class EmptyViewConfigCreator : Parcelable.Creator<EmptyViewConfig> {
        override fun createFromParcel(parcel: Parcel): EmptyViewConfig {
            // Reading the int keeps the parcel position in step with writeToParcel.
            parcel.readInt()
            return EmptyViewConfig()
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyViewConfig>(size)
    }


}
