/*
 * Provides a paged grid section that measures its wrap-content height from its items, raises a
 * near-end callback while scrolling and routes focus out of the grid at row and section edges.
 * numColumns is mirrored locally because the row math in the scroll listener and in focusSearch
 * uses it. focusSearch first checks the explicit next-focus ids for the edge the focused item sits
 * on, then applies right-to-left row-edge rules. Last, it hands up and down moves to the parent,
 * telling focusLeavingListener before it does. lastSection turns off every bottom-row handoff.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import pl.galverex.androidtv.catalog.StyleableRes

class GridSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    fun interface FocusLeavingListener {
        fun onFocusLeaving(top: Boolean)
    }

    interface PageGridListener {
        fun onNearEnd()
    }

    /**
     * Screen height in pixels, used as the ceiling when summing item heights.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels
    /**
     * Its onNearEnd is called on every scroll event while the focused row is within ten rows of
     * the end, so it can fire many times.
     */
    var onPageGridListener: PageGridListener? = null
    private var nextFocusHorizontalEnabled = true
    /**
     * When true, isInBottomRow is always false, so down moves stay with the normal grid search.
     */
    var lastSection = false
    private var focusLeavingListener: FocusLeavingListener? = null
    /**
     * Starts at 1 and is kept in step through setNumColumns. It is the divisor for the row numbers
     * in the scroll listener.
     */
    private var numColumns = 1

    init {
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
                a.recycle()
            }
        }
        // Works only from the focused child. It returns early when nothing has focus. For 4
        // columns and 100 items, maxRow is 25, and position 62 is row 15, so 25 − 15 = 10 and
        // onNearEnd fires.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val selected = recyclerView.focusedChild ?: return
                val position = recyclerView.getChildAdapterPosition(selected)
                val currentRow = position / numColumns
                val maxRow = (layoutManager?.itemCount ?: 0) / numColumns
                Logger.d("selectedPosition - $position, currentRow - $currentRow, maxRow - $maxRow")
                if (maxRow - currentRow <= 10) onPageGridListener?.onNearEnd()
            }
        })
    }

    fun setFocusLeavingUpDownListener(listener: FocusLeavingListener?) {
        this.focusLeavingListener = listener
    }

    /**
     * Calls the superclass first so the layout changes, then keeps the count for the row math.
     */
    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        this.numColumns = numColumns
    }

    /**
     * True in the last column or for the last item. With 3 columns, that is indexes 2, 5, 8 and
     * listSize − 1.
     */
    private fun isRowEnd(index: Int, columnNum: Int, listSize: Int): Boolean =
        (index % columnNum) == (columnNum - 1) || index == (listSize - 1)

    /**
     * True in the first column, for example indexes 0, 3 and 6 with 3 columns.
     */
    private fun isRowStart(index: Int, columnNum: Int): Boolean =
        (index % columnNum) == 0 || index == 0

    /**
     * True for positions in the first row, 0 to columnNum − 1.
     */
    private fun isInRange(index: Int, columnNum: Int): Boolean =
        index in 0 until columnNum

    /**
     * Covers the last columnNum positions, not the last row itself. With 10 items in 4 columns,
     * that is 6 to 9.
     */
    private fun isInBottomRow(index: Int, columnNum: Int, listSize: Int): Boolean =
        lastSection.not() && index < listSize && index >= (listSize - columnNum)

    /**
     * Returns the focused view's adapter position, or -1 for a null view. If the lookup throws,
     * the exception is logged and -1 is returned too.
     */
    private fun getViewPosition(view: View?): Int {
        var position = -1
        if (view != null) {
            try {
                position = getChildAdapterPosition(view)
            } catch (err: Exception) {
                Logger.e(err)
            }
        }
        return position
    }

    /**
     * Sums padding, margins and measured heights item by item, as for a single column, and stops
     * at maxHeight. It creates one unbound view holder per view type, and each item view's params
     * must be RecyclerView.LayoutParams.
     */
    private fun measureContentHeight(wSpec: Int, hSpec: Int, maxHeight: Int): Int {
        var contentHeight = paddingBottom + paddingTop

        val cache = mutableMapOf<Int, RecyclerView.ViewHolder>()
        adapter?.let { a ->
            repeat(a.itemCount) { pos ->
                val viewType = a.getItemViewType(pos)
                val vh = cache.getOrPut(viewType) { a.createViewHolder(this, viewType) }
                val itemView = vh.itemView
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
        // Left and right keep the current focus when horizontal moves are disabled.
        if (nextFocusHorizontalEnabled.not() && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
            return focused
        }

        // The default grid search runs first. Every override below applies only at edges, mostly
        // where that search returned the focused view itself.
        val found: View? = super.focusSearch(focused, direction)
        val listSize = layoutManager?.itemCount ?: 0
        val position = getViewPosition(focused)
        val isRtl = super.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        val columnNum = numColumns

        // Only the first matching branch runs. A jump to a next-focus id needs both that the grid
        // could not move and that the id is set.
        if (isInRange(position, columnNum) && direction == View.FOCUS_UP) {
            if (found == focused && nextFocusUpId > 0) {
                Logger.tag("scroll_up").log("rootView.findViewById(nextFocusUpId)")
                return rootView.findViewById(nextFocusUpId)
            }
        } else if (isInBottomRow(position, columnNum, listSize) && direction == View.FOCUS_DOWN) {
            if (found == focused && nextFocusDownId > 0)
                return rootView.findViewById(nextFocusDownId)
        } else if (direction == View.FOCUS_LEFT) {
            if (found == focused && nextFocusLeftId > 0)
                return rootView.findViewById(nextFocusLeftId)
        } else if (direction == View.FOCUS_RIGHT) {
            if (found == focused && nextFocusRightId > 0)
                return rootView.findViewById(nextFocusRightId)
        }

        // In right-to-left layout, position % columnNum == 0 is the rightmost cell, so moving
        // right from it goes to nextFocusRightId. Moving left from the row end stays put. In
        // left-to-right layout, moving left from the row start goes to nextFocusLeftId.
        if (isRtl && direction == View.FOCUS_RIGHT && isRowStart(position, columnNum)) {
            return rootView.findViewById(nextFocusRightId)
        } else if (isRtl && direction == View.FOCUS_LEFT && isRowEnd(position, columnNum, listSize)) {
            return focused
        } else if (isRtl.not() && direction == View.FOCUS_LEFT && isRowStart(position, columnNum)) {
            return rootView.findViewById(nextFocusLeftId)
        }

        // holding down on up.. when we're in the first row, optimistically let's go up!
        if (isInRange(position, columnNum) && focused == found && direction == View.FOCUS_UP) {
            // Reached only when nextFocusUpId is unset, since a set id already returned above.
            // onFocusLeaving gets true here, and then the parent picks the next view.
            focusLeavingListener?.onFocusLeaving(direction == View.FOCUS_UP)
            return parent?.focusSearch(focused, direction)
        }

        // holding down on DOWN.. when we're in the last row, jump to the next section
        if (isInBottomRow(position, columnNum, listSize) && focused == found && direction == View.FOCUS_DOWN) {
            // Reached only when nextFocusDownId is unset and this is not the last section.
            // onFocusLeaving gets false here.
            focusLeavingListener?.onFocusLeaving(direction == View.FOCUS_UP)
            return parent?.focusSearch(focused, direction)
        }
        return found
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // EXACTLY keeps the superclass height. AT_MOST caps the content sum at the spec size, and
        // both modes take minimumHeight as the floor.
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
            MeasureSpec.UNSPECIFIED -> {
                val contentHeight =
                    measureContentHeight(widthMeasureSpec, heightMeasureSpec, screenHeight)
                setMeasuredDimension(measuredWidth, contentHeight.coerceAtLeast(minimumHeight))
            }
        }
    }
}
