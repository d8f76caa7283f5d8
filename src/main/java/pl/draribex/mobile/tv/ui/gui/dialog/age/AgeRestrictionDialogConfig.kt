/*
 * Parcelable view config holding the image URL string that the age dialog loads.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.age

import kotlinx.parcelize.Parcelize
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

@Parcelize
data class AgeRestrictionDialogConfig(val imageUrl: String) : ViewConfig()
