/*
 * Hosts the consent settings screen. After creation it watches the view model for a consent page
 * address and shows that address in a consent dialog placed in its container. It finishes when the
 * view model sends a close event. Callers start it through the companion start method.
 */
package pl.draribex.mobile.tv.ui.gui.settings.cmp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.LayoutIds
import app.res.ResourceIds

class CmpSettingsActivity : FragmentActivity() {
    private val viewModel: CmpSettingsViewModel by viewModel()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CmpSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun observeViewModel() {
        viewModel.cmpUrl.observe(this) { cmpUrl ->
            openCmpUrl(cmpUrl)
        }
        viewModel.closeEvent.observe(this) {
            finish()
        }
    }

    private fun openCmpUrl(cmpUrl: String) {
        val fragment = CmpConsentDialog(cmpUrl)
        // replace rather than add, so a later address event swaps out any dialog already in the
        // container instead of stacking a second one.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.cmp_fragment_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_cmp_settings)
        observeViewModel()
    }
}
