/*
 * Describes the text, logo and badge shown for the player, with every field defaulting to an empty
 * or off value.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import ui.preview.AvailabilityStatus

data class PlayerDescriptionUiModel(
    val title: String = "",
    val subtitle: String = "",
    val description: String = "",
    val logo: Uri = Uri.EMPTY,
    val showLogo: Boolean = false,
    val metadata: String = "",
    val badgeType: AvailabilityStatus = AvailabilityStatus.UNKNOWN

) {
    companion object {
        /**
         * Because this is a data class, EMPTY equals any instance built with no arguments.
         */
        val EMPTY = PlayerDescriptionUiModel()
    }
}
