/*
 * Provides a vertical grid whose wrap-content height is measured from its items and whose focus
 * search can lock left/right moves or jump to views set as next-focus targets. The constructor
 * reads the horizontal-focus flag from styled attributes once. onMeasure then replaces the height
 * the superclass picked with the summed item heights when the height spec is AT_MOST or
 * UNSPECIFIED. focusSearch runs the normal grid search first and overrides it only when that
 * search cannot move focus away from the current view.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import pl.galverex.androidtv.catalog.StyleableRes

open class FocusGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    /**
     * Screen height in pixels; it caps the summed content height so measuring stops before it
     * walks a very long adapter.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels
    private var nextFocusHorizontalEnabled = true

    init {
        // Reads nextFocusHorizontalEnabled from the theme, defaulting to true when the attribute
        // is absent.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.CoreVerticalGridView,
            0,
            0
        ).let { a ->
            try {
                nextFocusHorizontalEnabled = a.getBoolean(
                    StyleableRes.CoreVerticalGridView_nextFocusHorizontalEnabled,
                    true
                )
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading the attribute
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * Sums padding plus each item's vertical margins and measured height, as if the items formed
     * one column, and returns maxHeight as soon as the sum passes it. The return inside repeat and
     * let leaves the whole method, since both are inline.
     */
    private fun measureContentHeight(wSpec: Int, hSpec: Int, maxHeight: Int): Int {
        var contentHeight = paddingBottom + paddingTop
        // One unbound holder per view type is created and reused, so items of the same type are
        // measured with the same layout-default view.
        val cache = mutableMapOf<Int, RecyclerView.ViewHolder>()
        adapter?.let { a ->
            repeat(a.itemCount) { pos ->
                val viewType = a.getItemViewType(pos)
                val vh = cache.getOrPut(viewType) { a.createViewHolder(this, viewType) }
                val itemView = vh.itemView
                // Each item view is measured with the grid's own specs, and its layout params must
                // be RecyclerView.LayoutParams or the cast below throws.
                itemView.measure(wSpec, hSpec)
                (itemView.layoutParams as RecyclerView.LayoutParams).let { lp ->
                    contentHeight = contentHeight + lp.bottomMargin + lp.topMargin + itemView.measuredHeight
                }
                if (contentHeight > maxHeight) {
                    return maxHeight
                }
            }
        }
        return contentHeight
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // With horizontal focus disabled, left and right keep focus where it is.
        if (nextFocusHorizontalEnabled.not() && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
            return focused
        }

        var found = super.focusSearch(focused, direction)

        when (direction) {
            View.FOCUS_UP -> {
                // found equal to focused means the grid could not move. If a next-focus id is set,
                // that view is looked up from the root, and the result can be null when no such
                // view exists.
                if (found == focused && nextFocusUpId > 0)
                    return rootView.findViewById(nextFocusUpId)
            }
            View.FOCUS_DOWN -> {
                if (found == focused && nextFocusDownId > 0)
                    return rootView.findViewById(nextFocusDownId)
            }
            View.FOCUS_LEFT -> {
                if (found == focused && nextFocusLeftId > 0)
                    return rootView.findViewById(nextFocusLeftId)
            }
            View.FOCUS_RIGHT -> {
                if (found == focused && nextFocusRightId > 0)
                    return rootView.findViewById(nextFocusRightId)
            }
        }
        
        if (nextFocusDownId > 0 && focused == found && direction == View.FOCUS_DOWN) {
            return parent?.focusSearch(focused, direction)
        }

        if (nextFocusUpId > 0 && focused == found && direction == View.FOCUS_UP) {
            return parent?.focusSearch(focused, direction)
        }
        return found
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // An EXACTLY spec keeps the superclass result. For AT_MOST 800 on a 1080-pixel screen with
        // 1200 pixels of content, measuring stops at 1080, the spec caps it to 800, and
        // minimumHeight is the floor.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                val contentHeight = measureContentHeight(
                    widthMeasureSpec,
                    heightMeasureSpec,
                    screenHeight
                ).coerceAtMost(height)
                setMeasuredDimension(measuredWidth, contentHeight.coerceAtLeast(minimumHeight))
            }
            // UNSPECIFIED has no parent limit, so only the screen height and minimumHeight bound
            // the result.
            MeasureSpec.UNSPECIFIED -> {
                val contentHeight =
                    measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight)
                setMeasuredDimension(measuredWidth, contentHeight.coerceAtLeast(minimumHeight))
            }
        }
    }
}
