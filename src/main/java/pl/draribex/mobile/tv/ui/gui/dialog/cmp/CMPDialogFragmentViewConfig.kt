/*
 * Parcelable config telling the consent dialog whether back finishes the host activity.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.cmp

import kotlinx.parcelize.Parcelize
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

@Parcelize
data class CMPDialogFragmentViewConfig(val finishActivityOnDismiss: Boolean) : ViewConfig()
