/*
 * A parcelable pair of a required text and an optional error message. It writes both in a fixed
 * order and reads them back in that same order, so a view can carry the two values through state
 * saving.
 */
package pl.draribex.mobile.tv.ui.gui.view.validation

import android.os.Parcel
import android.os.Parcelable

data class ValidationTextViewState(val text: String, val error: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel: text first, then
        // error.
        out.writeString(text)
        out.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidationTextViewState> {
            override fun createFromParcel(parcel: Parcel): ValidationTextViewState {
                // Reading follows the write order; a null text fails here with an exception, while
                // a null error stays null.
                return ValidationTextViewState(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<ValidationTextViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
