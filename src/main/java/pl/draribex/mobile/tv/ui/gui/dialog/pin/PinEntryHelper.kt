/*
 * Decides whether PIN entry is still needed by reading a stored boolean through a PreferenceStore
 * injected with Koin.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import logging.Logger
import org.koin.java.KoinJavaComponent
import preferences.PreferenceStore

class PinEntryHelper {

    companion object {
        // The PIN is required until the user has entered the correct one.
        fun isPinRequired() = PinPreferences().isCorrectPinEntered().also {
            Logger.d("userEnteredPin - $it")
        }.let {
            // The stored flag is logged and then negated, so a stored true means no PIN is
            // required.
            !it
        }
    }

    class PinPreferences {

        /**
         * Resolved lazily on first access, and each check builds a new PinPreferences.
         */
        private val preferences by KoinJavaComponent.inject<PreferenceStore>(PreferenceStore::class.java)

        fun isCorrectPinEntered() = preferences.getBoolean("ENTER_CORRECT_PIN_VALUE_SP")

    }

}
