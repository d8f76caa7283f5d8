package viewbounds

import android.graphics.Rect
import android.view.View

/**
 * How much of a view is on screen, for the EPG grids' focus moves. A null or detached view counts
 * as not visible.
 */
object ViewBoundsChecker {

    private fun visibleRect(view: View?): Rect? {
        val rect = Rect()
        return if (view != null && view.getLocalVisibleRect(rect)) rect else null
    }

    /** At least [width] pixels of the view are visible horizontally. */
    fun isViewRectVisible(view: View?, width: Int): Boolean {
        val rect = visibleRect(view) ?: return false
        return rect.width() >= width
    }

    /** At least [minPixels] pixels of the view are visible horizontally. */
    fun isViewReallyVisibleHorizontally(view: View?, minPixels: Int): Boolean {
        val rect = visibleRect(view) ?: return false
        return rect.width() >= minPixels
    }

    /** The view's end edge, [width] pixels from its start, is visible. */
    fun isViewEndVisible(view: View?, width: Int): Boolean {
        val rect = visibleRect(view) ?: return false
        return rect.right >= width
    }

    /** The whole height of the view is visible and fits within [height]. */
    fun isViewVisibleWithinHeight(view: View?, height: Int): Boolean {
        val rect = visibleRect(view) ?: return false
        return rect.height() >= view!!.height && view.height <= height
    }
}
