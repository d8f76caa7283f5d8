/*
 * Returns true only when the age limit is at least 18, with null counted as 0, and PinEntryHelper
 * reports that a PIN is required.
 */
package pl.draribex.mobile.tv.utils

import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryHelper

object AgeRestrictionChecker {
    const val defaultAgeLimit = 18

    fun isAdultAllowed(ageLimit: Int?): Boolean =
        (ageLimit ?: 0) >= defaultAgeLimit && PinEntryHelper.isPinRequired()
}
