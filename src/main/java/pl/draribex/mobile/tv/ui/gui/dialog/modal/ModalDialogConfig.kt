/*
 * Bundles a dialog model, a finish flag and an optional throwable into one parcelable config,
 * which is written and read in that order.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

data class ModalDialogConfig(
    val modalDialogUiModel: ModalDialogUiModel,
    val finishActivityOnDismiss: Boolean,
    val throwable: Throwable? = null
) : ViewConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the model's fields inline with no type marker, so createFromParcel reads them
        // back directly through ModalDialogUiModel.CREATOR.
        modalDialogUiModel.writeToParcel(out, flags)
        out.writeInt(if (finishActivityOnDismiss) 1 else 0)
        // writeSerializable writes a null throwable as null, and readSerializable reads it back as
        // null.
        out.writeSerializable(throwable)
    }

    companion object CREATOR : Parcelable.Creator<ModalDialogConfig> {
        override fun createFromParcel(parcel: Parcel): ModalDialogConfig {
            return ModalDialogConfig(
                ModalDialogUiModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readSerializable() as Throwable?
            )
        }

        override fun newArray(size: Int): Array<ModalDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
