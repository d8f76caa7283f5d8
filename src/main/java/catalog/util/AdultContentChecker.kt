package catalog.util

import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryHelper

object AdultContentChecker {

    fun isAgeAllowed(age: Int?): Boolean {
        // A null age counts as 0, so it never passes. The PIN must also be required.
        return (age ?: 0) >= MIN_AGE_FOR_ADULT_CONTENT && PinEntryHelper.isPinRequired()
    }

    private const val MIN_AGE_FOR_ADULT_CONTENT = 18

}
