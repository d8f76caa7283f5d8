/*
 * Consent dialog for the splash flow that forwards both outcomes to the activity-scoped
 * SplashViewModel: consent saves the TC string and vendor version, and refusal resets its state.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.cmp

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import pl.draribex.mobile.tv.ui.gui.splash.SplashViewModel

class CmpDialogFragment(url: String = "") : BaseCmpDialogFragment(url) {

    private val viewModel: SplashViewModel by activityViewModels()

    override fun onConsentDenied() {
        viewModel.resetState()
    }

    override fun onConsentGiven(tcString: String, vendorVersion: String) {
        viewModel.saveCmp(tcString, vendorVersion)
    }

    companion object {

        fun show(activity: FragmentActivity?, url: String) {
            // A null activity is ignored silently. The config passes true, so back finishes the
            // host activity instead of only closing the dialog.
            activity ?: return
            CmpDialogFragment(url).apply {
                setViewConfig(
                    this,
                    CMPDialogFragmentViewConfig(true)
                )
            }.show(activity.supportFragmentManager, "CMP_DIALOG")
        }
    }
}
