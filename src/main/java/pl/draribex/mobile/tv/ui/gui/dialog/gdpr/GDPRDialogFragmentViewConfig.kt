/*
 * Holds one boolean and round-trips it through a Parcel as a single int, written as 1 or 0.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.gdpr

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

data class GDPRDialogFragmentViewConfig(
    val finishActivityOnDismiss: Boolean
) : ViewConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (finishActivityOnDismiss) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GDPRDialogFragmentViewConfig> {
        override fun createFromParcel(parcel: Parcel): GDPRDialogFragmentViewConfig {
            // Any nonzero int reads back as true, so the 1 written by writeToParcel restores true
            // and 0 restores false.
            return GDPRDialogFragmentViewConfig(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GDPRDialogFragmentViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
