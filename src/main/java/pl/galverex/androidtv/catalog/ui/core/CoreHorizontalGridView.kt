/*
 * A leanback horizontal grid that sizes itself to its items when a dimension is AT_MOST. It also
 * sends focus that would leave its items to the view named by the matching nextFocus id. onMeasure
 * first takes the parent class's measurement. For each AT_MOST dimension it measures every adapter
 * item itself, summing widths or keeping the tallest height, clamps to the spec size and adds
 * padding. EXACTLY and UNSPECIFIED keep the parent class's result. focusSearch passes the
 * direction's id to resolveNextFocus, which searches through findParentViewById.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import catalog.util.isVisible
import logging.Logger

class CoreHorizontalGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {

    // Looks for a visible view with the given id in the ancestors of this grid
    private fun findParentViewById(id: Int): View? {
        // The walk starts at the parent, and findViewById at each level searches that ancestor's
        // whole subtree. The nearest enclosing match that is visible wins, and a hidden match lets
        // the walk go on upward.
        var iterator: View? = parent as? View

        while (iterator != null) {
            // Reaching a detached ancestor ends the search with null.
            if (!iterator.isAttachedToWindow) return null

            iterator.findViewById<View>(id)?.let {
                if (it.isVisible()) return it
            }

            iterator = iterator.parent as? View
        }

        return null
    }

    /**
     * One holder per view type is created and reused for every item of that type. The result is
     * the largest measured height; for example, items of 120 and 180
     * give 180.
     */
    private fun getHeightOnAdapterItems(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        var height = 0
        val typedHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()

        adapter?.let {
            (0 until it.itemCount).forEach { pos ->
                val type = it.getItemViewType(pos)
                // Holders are created once per view type and are not bound here, so each is
                // measured with its freshly created content.
                val holder = typedHolders[type] ?: it.createViewHolder(this, type).also { holder ->
                    typedHolders[type] = holder
                }

                // Each item is measured with the grid's own measure specs.
                holder.itemView.measure(widthMeasureSpec, heightMeasureSpec)
                val itemHeight = holder.itemView.measuredHeight

                if (itemHeight > height) height = itemHeight
            }
        }

        Logger.d("${hashCode()} getHeightOnAdapterItems $height")

        return height
    }

    private fun getWidthOnAdapterItems(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        var width = 0
        val typedHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()

        adapter?.let {
            (0 until it.itemCount).forEach { pos ->
                val type = it.getItemViewType(pos)
                val holder = typedHolders[type] ?: it.createViewHolder(this, type).also { holder ->
                    typedHolders[type] = holder
                }

                holder.itemView.measure(widthMeasureSpec, heightMeasureSpec)

                // Widths are summed from the measured widths. For
                // example, three items of 200 give 600.
                width += holder.itemView.measuredWidth
            }
        }

        return width
    }

    /**
     * This receives the mode taken from a spec by getMode, not the full spec.
     */
    private fun measureSpecName(measureSpec: Int) = when (measureSpec) {
        View.MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
        View.MeasureSpec.AT_MOST -> "AT_MOST"
        View.MeasureSpec.EXACTLY -> "EXACTLY"
        else -> "UNSPECIFIED"
    }

    private fun resolveNextFocus(focused: View?, nextFocus: View?, fallbackFocusId: Int): View? {
        // When the parent class finds nothing, the null is kept and no fallback is tried.
        if (nextFocus == null) return null
        // Focus leaving the grid's items or staying in place goes to the configured view, if one is found
        if (findContainingItemView(nextFocus) == null || nextFocus == focused) return findParentViewById(fallbackFocusId) ?: nextFocus

        // Focus moving between items inside the grid is left unchanged.
        return nextFocus
    }

    /**
     * Directions other than the four arrows, such as FOCUS_FORWARD, pass through untouched.
     */
    override fun focusSearch(focused: View?, direction: Int): View? = super.focusSearch(focused, direction).let { nextFocus ->
        when (direction) {
            View.FOCUS_DOWN -> resolveNextFocus(focused, nextFocus, nextFocusDownId)
            View.FOCUS_UP -> resolveNextFocus(focused, nextFocus, nextFocusUpId)
            View.FOCUS_RIGHT -> resolveNextFocus(focused, nextFocus, nextFocusRightId)
            View.FOCUS_LEFT -> resolveNextFocus(focused, nextFocus, nextFocusLeftId)
            else -> nextFocus
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with super first fills measuredWidth and measuredHeight, which are kept for
        // modes other than AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        Logger.d("${hashCode()} w=$widthSize ${measureSpecName(widthMode)} $measuredWidth; h=$heightSize ${measureSpecName(heightMode)} $measuredHeight")

        val width = if (widthMode != MeasureSpec.AT_MOST) {
            measuredWidth
        } else {
            // Example: AT_MOST 1000 with three items 200 wide and padding 20 on each side gives
            // min(600, 1000) + 40 = 640.
            minOf(getWidthOnAdapterItems(widthMeasureSpec, heightMeasureSpec), widthSize) + paddingStart + paddingEnd
        }

        val height = if (heightMode != MeasureSpec.AT_MOST) {
            measuredHeight
        } else {
            // Example: items 120 and 180 high, AT_MOST 300, padding 10 top and bottom give
            // min(180, 300) + 20 = 200.
            minOf(getHeightOnAdapterItems(widthMeasureSpec, heightMeasureSpec), heightSize) + paddingBottom + paddingTop
        }

        Logger.d("${hashCode()} onMeasure $height x $width")
        // The view's minimum width and height still win over a smaller computed size.
        setMeasuredDimension(width.coerceAtLeast(minimumWidth), height.coerceAtLeast(minimumHeight))
    }

}
