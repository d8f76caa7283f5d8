/*
 * Provides a dialog fragment that reads its typed ViewConfig from the arguments under
 * "EXTRA_CONFIG" in onCreate, and falls back to an empty config when the bundle or key is missing.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class ViewConfigFragment<VC : ViewConfig> : DialogFragment() {

    lateinit var viewConfig: VC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here before any later callback can use it. Reading it earlier throws, since it is
        // lateinit.
        viewConfig = configFrom(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the fragment has a dialog window, and then stretches it to fill the
        // screen over a transparent background.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {

        fun <VC: ViewConfig> emptyViewConfig(): VC = EmptyViewConfig() as VC

        fun <VC: ViewConfig> configFrom(bundle: Bundle?): VC =
            (bundle?.getParcelable<ViewConfig>("EXTRA_CONFIG") as VC?) ?: emptyViewConfig()
    }
}
