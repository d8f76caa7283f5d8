/*
 * Describes what a modal dialog shows, from its title and message to its icon, button and progress
 * options, and writes it to a Parcel field by field in declaration order.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.os.Parcel
import android.os.Parcelable
import app.res.DrawableRes

data class ModalDialogUiModel(
    val title: String,
    val message: String,
    val iconRes: Int? = DrawableRes.ic_error_2,
    val buttonText: String? = null,
    val showProgress: Boolean = false,
    val showButton: Boolean = true,
    val useTransparentBackground: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        // The optional icon id is preceded by a presence int: null writes just 0, while an id of 5
        // writes 1 and then 5, so the reader knows whether a second int follows.
        if (iconRes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconRes)
        }
        out.writeString(buttonText)
        out.writeInt(if (showProgress) 1 else 0)
        out.writeInt(if (showButton) 1 else 0)
        out.writeInt(if (useTransparentBackground) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalDialogUiModel> {
        override fun createFromParcel(parcel: Parcel): ModalDialogUiModel {
            // Title and message are read with !!, so a parcel that holds null for either one
            // throws instead of building a model.
            return ModalDialogUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ModalDialogUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
