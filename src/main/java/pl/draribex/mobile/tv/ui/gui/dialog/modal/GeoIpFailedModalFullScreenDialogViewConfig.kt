/*
 * Holds three display flags for the geo IP failure dialog and round-trips them through a Parcel as
 * three ints, 1 for true and 0 for false.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

data class GeoIpFailedModalFullScreenDialogViewConfig(
    val finishActivityOnDismiss: Boolean,
    val hideActionButton: Boolean,
    val useTransparentBackground: Boolean
) : ViewConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (finishActivityOnDismiss) 1 else 0)
        out.writeInt(if (hideActionButton) 1 else 0)
        out.writeInt(if (useTransparentBackground) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GeoIpFailedModalFullScreenDialogViewConfig> {
        override fun createFromParcel(parcel: Parcel): GeoIpFailedModalFullScreenDialogViewConfig {
            // Reads in the same order writeToParcel writes: the finish flag, then the hide button
            // flag, then the transparent background flag; changing either order would mix the
            // flags up.
            return GeoIpFailedModalFullScreenDialogViewConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GeoIpFailedModalFullScreenDialogViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
