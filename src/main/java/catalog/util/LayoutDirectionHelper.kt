/*
 * Applies layout-direction-dependent item offsets and start-side focus targets to views.
 */
package catalog.util

import android.graphics.Rect
import android.view.View
import pl.draribex.mobile.res.AppResources
import pl.galverex.androidtv.catalog.ViewIds

/**
 * Общий helper для работы с LTR/RTL логикой.
 */
object LayoutDirectionHelper {

    fun isRtl(): Boolean {
        return AppResources.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * RTL keeps each argument on its side; LTR swaps them, so right fills outRect.left. Null top
     * or bottom leaves that edge unchanged.
     */
    fun View.applyRtlOffsets(outRect: Rect, right: Int, left: Int, top: Int? = null, bottom: Int? = null) {
        if (isRtl()) {
            outRect.left = left
            outRect.right = right
        } else {
            outRect.left = right
            outRect.right = left
        }
        top?.let { outRect.top = it }
        bottom?.let { outRect.bottom = it }
    }

    /**
     * Only the start-side neighbour is set: right in RTL, left otherwise.
     */
    fun View.setNextFocusId(id: Int) {
        if (isRtl()) {
            nextFocusRightId = id
        } else {
            nextFocusLeftId = id
        }
    }

    fun View.setMenuFocus() {
        if (isRtl()) {
            nextFocusRightId = ViewIds.menu
        } else {
            nextFocusLeftId = ViewIds.menu
        }
    }

    // The same two for callers that pass the view, as most do.
    @JvmName("setNextFocusIdOf")
    fun setNextFocusId(view: View, id: Int) = view.setNextFocusId(id)

    /**
     * JvmName keeps these from clashing on the JVM with the extension versions, which take the
     * same parameters.
     */
    @JvmName("setMenuFocusOf")
    fun setMenuFocus(view: View) = view.setMenuFocus()
}
