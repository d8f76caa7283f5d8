/*
 * Hosts an error fragment inside this FrameLayout, placing it in the view's own container id under
 * a tag built from that id and an optional position.
 */
package pl.draribex.mobile.tv.ui.gui.error

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import pl.draribex.mobile.tv.ui.BaseActivity

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ERROR_FRAGMENT_TAG = "ERROR_FRAGMENT_TAG-"
    }

    private fun buildFragmentTag(position: Int?): String =
        ERROR_FRAGMENT_TAG + id + position?.let { "-$it" }.orEmpty()

    fun showErrorFragment(
        activity: FragmentActivity,
        fm: FragmentManager,
        throwable: Throwable?,
        closeOnAction: Boolean = false,
        position: Int? = null
    ) {
        val fragment =
            BaseActivity.createErrorDialog(activity, throwable, false, null, null, true, closeOnAction)

        // When createErrorDialog returns null, nothing is shown.
        fragment?.let {
            // The view's id is the container, so the view needs an id and must be inside fm's
            // layout; commit() applies the change asynchronously.
            fm
                .beginTransaction()
                .replace(id, it, buildFragmentTag(position))
                .commit()
        }
    }
}
