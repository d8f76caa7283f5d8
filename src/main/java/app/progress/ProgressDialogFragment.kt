/*
 * Shows a progress view whose container background colour comes from the view config. The
 * companion's show builds the fragment, attaches the config, then shows it under a fixed tag.
 * dismiss later looks the fragment up by that same tag, so both calls depend on the tag strings
 * matching.
 */
package app.progress

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.res.R
import app.ui.common.ViewConfigDialogFragment
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.gui.dialog.ProgressDialogViewConfig

open class ProgressDialogFragment : ViewConfigDialogFragment<ProgressDialogViewConfig>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.progress_dialog_fragment, container, false).apply {
            findViewById<View>(R.id.progressContainer).background =
                ColorDrawable(AppResources.getColor(viewConfig.backgroundColor))
        }
    }

    companion object {
        /**
         * The config is attached before show is called so that onCreateView can read viewConfig
         * when it runs.
         */
        fun show(fragmentManager: FragmentManager, backgroundColor: Int) = ProgressDialogFragment().also {
            setViewConfig(it, ProgressDialogViewConfig(backgroundColor))
        }.show(fragmentManager, "ProgressDialogFragment")

        /**
         * Does nothing if no fragment has the tag or if the tagged fragment is not a
         * DialogFragment.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment)?.dismiss()
        }
    }
}
