/*
 * Parcelable view config carrying one ARGB color int for a progress dialog's background.
 */
package pl.draribex.mobile.tv.ui.gui.dialog

import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

@Parcelize
data class ProgressDialogViewConfig(@ColorInt val backgroundColor: Int) : ViewConfig()
