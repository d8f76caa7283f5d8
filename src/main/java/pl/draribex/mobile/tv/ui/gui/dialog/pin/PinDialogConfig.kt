/*
 * Parcelable config for a product PIN dialog: the modal text, product id and content type, whether
 * dismissal finishes the activity, and a paid flag.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import kotlinx.parcelize.Parcelize
import playback.Content2.ContentType
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel

@Parcelize
data class PinDialogConfig(
    val modalDialogUiModel: ModalDialogUiModel,
    val productId: Int,
    val productType: ContentType,
    val finishActivityOnDismiss: Boolean,
    val isPaid: Boolean
) : ViewConfig()
