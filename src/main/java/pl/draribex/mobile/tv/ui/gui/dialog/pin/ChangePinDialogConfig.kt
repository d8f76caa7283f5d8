/*
 * Parcelable view config that carries only the title and message model for the change-PIN dialog.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import kotlinx.parcelize.Parcelize
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel

@Parcelize
data class ChangePinDialogConfig(
        val modalDialogUiModel: ModalDialogUiModel
) : ViewConfig()
