/*
 * Hosts an error fragment in this view's own container, shown and removed through a fragment
 * manager by a tag.
 */
package pl.galverex.androidtv.catalog.ui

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

    /**
     * Builds the tag from this view's id and the optional id: view id 42 with id 7 gives
     * ERROR_FRAGMENT_TAG-42-7, and with no id it gives ERROR_FRAGMENT_TAG-42.
     */
    fun getFragmentTag(id: Int?) = StringBuilder("ERROR_FRAGMENT_TAG").apply {
        append("-")
        append(this@ErrorView.id)
        if (id != null) {
            append("-")
            append(id)
        }
    }.toString()

    /**
     * Looks the fragment up by the same tag that showErrorFragment uses, so the same id must be
     * passed to both.
     */
    fun removeErrorFragment(fragmentManager: FragmentManager, id: Int?) {
        fragmentManager.findFragmentByTag(getFragmentTag(id))?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    fun showErrorFragment(activity: FragmentActivity, fragmentManager: FragmentManager, e: Throwable?, isCategory: Boolean = false, id: Int? = null) {
        val fragment =
            BaseActivity.createErrorDialog(activity, e, false, null, null, true, isCategory)
        // Nothing is shown when no error fragment is created; otherwise replace swaps out whatever
        // this container held.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .replace(this.id, fragment, getFragmentTag(id))
                .commit()
        }
    }

    companion object
}
