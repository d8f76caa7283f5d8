/*
 * A leanback vertical grid that can wrap its height to its items, capped at the screen height. It
 * can also stop left and right focus moves and redirect focus at its edges. The XML attribute
 * nextFocusHorizontalEnabled turns the horizontal lock on. In focusSearch, when the parent class
 * keeps focus in place, a set nextFocus id is looked up from the root view. Failing that, for up
 * and down the search is passed to the parent.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import pl.galverex.androidtv.catalog.StyleableRes

class CoreVerticalGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    /**
     * Read once at construction and used as the cap in measureContentHeight.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels
    private var nextFocusHorizontalEnabled: Boolean = true

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableRes.CoreVerticalGridView, 0, 0).apply {
            try {
                // Without the attribute, horizontal focus moves stay enabled.
                nextFocusHorizontalEnabled = getBoolean(StyleableRes.CoreVerticalGridView_nextFocusHorizontalEnabled, true)
            } finally {
                // Recycling inside finally returns the TypedArray even if reading throws.
                recycle()
            }
        }
    }

    // Sums the item heights, giving up once maxHeight is passed
    private fun measureContentHeight(widthMeasureSpec: Int, heightMeasureSpec: Int, maxHeight: Int): Int {
        // Padding is counted from the start, so the cap applies to content and padding together.
        var contentHeight = paddingTop + paddingBottom
        val typedHolder = mutableMapOf<Int, RecyclerView.ViewHolder>()
        adapter?.let {
            (0 until it.itemCount).forEach { pos ->
                val type = it.getItemViewType(pos)
                val holder = typedHolder[type] ?: it.createViewHolder(this, type).also { holder ->
                    typedHolder[type] = holder
                }

                val itemView = holder.itemView.apply { measure(widthMeasureSpec, heightMeasureSpec) }
                // This cast throws ClassCastException if an item's layout params are not
                // RecyclerView.LayoutParams.
                val itemParams = itemView.layoutParams as RecyclerView.LayoutParams

                contentHeight += itemParams.topMargin + itemParams.bottomMargin + itemView.measuredHeight
                // Example: padding 20 with items 100 high and margins of 5 and 5 gives 20 + 110
                // per item. With a cap of 1080, the tenth item reaches 1120, so 1080 is returned
                // and the rest are not measured.
                if (contentHeight > maxHeight) return maxHeight
            }
        }

        return contentHeight
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Returning the focused view keeps focus where it is and consumes the move.
        if (!nextFocusHorizontalEnabled && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) return focused

        val nextFocus = super.focusSearch(focused, direction)

        when (direction) {
            // A redirect happens only when the parent class returned the focused view itself and
            // an id above 0 is set. The lookup from rootView searches the whole window hierarchy
            // and can return null.
            View.FOCUS_DOWN -> if (nextFocus == focused && nextFocusDownId > 0) return rootView.findViewById<View>(nextFocusDownId)
            View.FOCUS_UP -> if (nextFocus == focused && nextFocusUpId > 0) return rootView.findViewById<View>(nextFocusUpId)
            View.FOCUS_RIGHT -> if (nextFocus == focused && nextFocusRightId > 0) return rootView.findViewById<View>(nextFocusRightId)
            View.FOCUS_LEFT -> if (nextFocus == focused && nextFocusLeftId > 0) return rootView.findViewById<View>(nextFocusLeftId)
        }

        // At a vertical edge with no id set, the search is handed to the parent.
        if (focused == nextFocus && (direction == FOCUS_UP || direction == FOCUS_DOWN)) return parent?.focusSearch(focused, direction)

        return nextFocus
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val height = when (heightMode) {
            // Example: AT_MOST 600 with content of 800 gives 600, which is then raised to
            // minimumHeight if that is larger.
            MeasureSpec.AT_MOST -> maxOf(minOf(measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight), heightSize), minimumHeight)
            MeasureSpec.UNSPECIFIED -> maxOf(measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight), minimumHeight)
            else -> return
        }

        setMeasuredDimension(measuredWidth, height)
    }

}
