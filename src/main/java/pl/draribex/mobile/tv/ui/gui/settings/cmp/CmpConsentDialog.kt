/*
 * Passes the consent dialog's outcome to a view model scoped to the host activity: given consent
 * is saved there, and a denial triggers the activity's back navigation.
 */
package pl.draribex.mobile.tv.ui.gui.settings.cmp

import androidx.fragment.app.activityViewModels
import pl.draribex.mobile.tv.ui.gui.dialog.cmp.BaseCmpDialogFragment

class CmpConsentDialog(url: String = "") : BaseCmpDialogFragment(url) {

    private val viewModel: CmpSettingsViewModel by activityViewModels()

    override fun onConsentGiven(tcString: String, vendorVersion: String) {
        viewModel.saveCmp(tcString, vendorVersion)
    }

    override fun onConsentDenied() {
        activity?.onBackPressed()
    }
}
