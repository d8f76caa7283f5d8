/*
 * Carries a document's title string resource and its HTML content, and can be passed in a Bundle
 * as a Parcelable. writeToParcel writes the int and then the string, and the Parcel constructor
 * reads them back in the same order.
 */
package pl.draribex.mobile.tv.ui.gui.settings.document

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DetailsSettingsUi(
    @StringRes val title: Int,
    val content: String
):Parcelable
{
    // The order of reads must match writeToParcel. A null content string throws here.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(title)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsSettingsUi> = object : Parcelable.Creator<DetailsSettingsUi> {
            override fun createFromParcel(parcel: Parcel): DetailsSettingsUi = DetailsSettingsUi(parcel)
            override fun newArray(size: Int): Array<DetailsSettingsUi?> = arrayOfNulls(size)
        }
    }
}
