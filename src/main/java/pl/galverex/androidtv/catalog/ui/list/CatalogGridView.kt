/*
 * Leanback vertical grid that can size its height to its content and can send focus at its edges
 * to the views named by its nextFocus ids. Under AT_MOST or UNSPECIFIED height specs, onMeasure
 * calls measureContentHeight, capped at the screen height, and keeps the width from the
 * superclass. An EXACTLY spec keeps the superclass result. focusSearch uses a flag, read once from
 * styled attributes in init, to decide whether left and right moves may leave the focused view at
 * all.
 */
package pl.galverex.androidtv.catalog.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import pl.galverex.androidtv.catalog.StyleableRes
import kotlin.math.max
import kotlin.math.min

class CatalogGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): VerticalGridView(context, attrs, defStyle) {

    interface ItemCountListener {
        fun getCount(): Int?
    }

    var listener: ItemCountListener? = null
    private var focusOrigin: View? = null
    private val screenHeight = context.resources.displayMetrics.heightPixels
    private var nextFocusHorizontalEnabled = true

    init {
        // The flag defaults to true when the attribute is absent. The TypedArray is recycled in
        // finally, so it is released even if the read throws.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CoreVerticalGridView, 0, 0)
        try {
            nextFocusHorizontalEnabled = a.getBoolean(StyleableRes.CoreVerticalGridView_nextFocusHorizontalEnabled, true)
        } finally {
            a.recycle()
        }
    }

    /**
     * Returns the adapter position of the view, or NO_POSITION when the view is null or the lookup
     * throws; the exception is logged.
     */
    private fun positionOfView(view: View?): Int {
        return if (view != null)
            try {
                getChildAdapterPosition(view)
            } catch (e: Exception) {
                Logger.error(e)
                NO_POSITION
            }
        else NO_POSITION
    }

    /**
     * Measures the total height of the content by measuring a view holder for each adapter item.
     * Measurement is cut off at maxHeight.
     * */
    fun measureContentHeight(widthSpec: Int, heightSpec: Int, maxHeight: Int): Int {
        // Example: paddings 10+10, items 100 tall with margins 5+5, maxHeight 300. The height
        // grows 20, 130, 240, then 350, so the method returns 300.
        var height = paddingBottom + paddingTop
        val adapter = adapter
        var viewHolders: LinkedHashMap<Int, RecyclerView.ViewHolder>?
        if (adapter != null) {
            viewHolders = LinkedHashMap()
            val childCount = adapter.itemCount
            for (index in 0 until childCount) {
                val viewType: Int = adapter.getItemViewType(index)
                // One holder is created per view type and reused for every item of that type.
                // Holders are never bound here, so each item is measured as its type's unbound
                // itemView.
                var holder: RecyclerView.ViewHolder? = viewHolders[viewType]
                if (holder == null) {
                    holder = adapter.createViewHolder(this, viewType)
                    viewHolders[viewType] = holder
                }
                val childView = holder.itemView
                childView.measure(widthSpec, heightSpec)
                val lp = childView.layoutParams as RecyclerView.LayoutParams
                height += lp.bottomMargin + lp.topMargin + childView.measuredHeight
                // Stops measuring the remaining items as soon as the running height passes the
                // cap.
                if (height > maxHeight) return maxHeight
            }
        }
        return height
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Logger.debug("childCount - ${childCount}")
        // With horizontal focus disabled, a left or right move returns the focused view itself, so
        // focus stays where it is.
        return if (nextFocusHorizontalEnabled || direction != FOCUS_LEFT && direction != FOCUS_RIGHT)  {
            val foundFocus = super.focusSearch(focused, direction)

            when(direction) {
                FOCUS_DOWN -> {
                    if (focusOrigin == null) focusOrigin = focused
                    // When the superclass search returns the focused view (no move found), focus
                    // jumps to the nextFocusDownId view, looked up anywhere in the root view.
                    if (foundFocus == focused && nextFocusDownId > 0) rootView.findViewById(nextFocusDownId) else foundFocus
                }
                // The upward jump also requires the focused child to be at adapter position 0, so
                // it only happens from the first row.
                FOCUS_UP -> if (foundFocus == focused && nextFocusUpId > 0 && positionOfView(focusedChild) == 0) rootView.findViewById(nextFocusUpId) else foundFocus
                FOCUS_LEFT -> if (foundFocus == focused && nextFocusLeftId > 0) rootView.findViewById(nextFocusLeftId) else foundFocus
                FOCUS_RIGHT -> if (foundFocus == focused && nextFocusRightId > 0) rootView.findViewById(nextFocusRightId) else foundFocus
                else -> foundFocus
            }
        } else focused
    }

    /**
     * Uses the listener's count. It falls back to childCount, the number of attached child views,
     * when there is no listener or the listener returns null.
     */
    fun getItemCount() = listener?.getCount() ?: childCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                // Example: content 800, heightSize 600, minimumHeight 100 gives max(min(800, 600),
                // 100) = 600.
                val desiredSize = measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight)
                val height = max(min(desiredSize, heightSize), minimumHeight)

                setMeasuredDimension(measuredWidth, height)
            }
            MeasureSpec.UNSPECIFIED -> {
                // Ignores the spec size and keeps the content height, but no less than
                // minimumHeight.
                val desiredSize = measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight)
                val height = max(desiredSize, minimumHeight)

                setMeasuredDimension(measuredWidth, height)
            }
        }
    }
}
