/*
 * Serves as a base dialog fragment that reads a ViewConfig from its arguments in onCreate and
 * shows itself full screen on a transparent background. Call setViewConfig before the fragment is
 * created; without it readViewConfig falls back to an EmptyViewConfig.
 */
package app.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.draribex.mobile.tv.ui.gui.core.EmptyViewConfig
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

open class ViewConfigDialogFragment<VC : ViewConfig> : DialogFragment() {
    /**
     * lateinit, so reading it before onCreate throws.
     */
    lateinit var viewConfig: VC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewConfig = readViewConfig(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Full-screen dialog with a transparent background
        dialog?.run {
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {

        fun setViewConfig(dialogFragment: DialogFragment, viewConfig: ViewConfig) {
            Bundle().run {
                putParcelable("EXTRA_CONFIG", viewConfig)
                // Replaces any arguments the fragment already held.
                dialogFragment.arguments = this
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <VC : ViewConfig> createEmptyViewConfig(): VC = EmptyViewConfig() as VC

        @Suppress("UNCHECKED_CAST")
        fun <VC : ViewConfig> readViewConfig(bundle: Bundle?): VC =
            (bundle?.getParcelable<ViewConfig>("EXTRA_CONFIG") as VC?) ?: createEmptyViewConfig()
    }
}
