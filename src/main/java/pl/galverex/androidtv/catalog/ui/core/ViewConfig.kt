/*
 * Serves as a parcelable base configuration with no fields. writeToParcel writes one int, and
 * CREATOR reads that int and always returns a plain ViewConfig.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.os.Parcel
import android.os.Parcelable

open class ViewConfig : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewConfig> {
            override fun createFromParcel(source: Parcel): ViewConfig {
                // The int is read and thrown away so the parcel's read position matches what
                // writeToParcel wrote.
                source.readInt()
                return ViewConfig()
            }

            override fun newArray(size: Int): Array<ViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
