/*
 * A Leanback horizontal grid that takes its row count from the n_lines attribute. When a dimension
 * is measured under AT_MOST, it sizes that dimension to its adapter's items instead of to the
 * space offered. Measuring creates one view holder per view type and measures it once for every
 * item of that type. A focus search whose result lies outside the grid's items, or stays on the
 * focused view, is sent to the view named by the matching nextFocus id, which is looked up by
 * walking up the parent chain.
 */
package pl.galverex.androidtv.catalog.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import pl.galverex.androidtv.catalog.R
import androidx.core.view.isVisible

open class NLineHorizontalGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {

    /**
     * Last count passed to setNumRows; focusSearch compares the focused position against it to
     * tell whether the item sits in the first column.
     */
    private var numRows: Int = 1

    init {
        setNumRows(readNumRowsAttribute(attrs))
    }

    /**
     * Falls back to 1 row when the attribute is absent, and recycles the TypedArray before
     * returning.
     */
    private fun readNumRowsAttribute(attrs: AttributeSet?): Int {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NLineHorizontalGridView)
        val rowCount = typedArray.getInt(R.styleable.NLineHorizontalGridView_n_lines, 1)
        typedArray.recycle()
        return rowCount
    }

    /**
     * Records the count before passing it to the base grid, so numRows and the layout's row count
     * stay equal.
     */
    override fun setNumRows(rowCount: Int) {
        numRows = rowCount
        super.setNumRows(rowCount)
    }

    /**
     * The base measurement is taken first and is kept for any dimension whose mode is EXACTLY or
     * UNSPECIFIED. Under AT_MOST, width becomes the sum of item widths capped at the spec size,
     * and height becomes the tallest item capped the same way. Padding is added after the cap, and
     * both results are then raised to the minimum size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        Logger.d("${hashCode()} w=$wSize ${getModeName(wMode)} $measuredWidth; h=$hSize ${getModeName(hMode)} $measuredHeight")

        // For example, items 120 and 150 wide under an AT_MOST width of 200, with 10 padding on
        // each side, give min(270, 200) + 20 = 220.
        val width = if (wMode == MeasureSpec.AT_MOST) {
            getWidthOnAdapterItems(widthMeasureSpec, heightMeasureSpec).coerceAtMost(wSize) +
                    paddingStart + paddingEnd
        } else {
            measuredWidth
        }

        val height = if (hMode == MeasureSpec.AT_MOST) {
            getHeightOnAdapterItems(widthMeasureSpec, heightMeasureSpec).coerceAtMost(hSize) +
                    paddingBottom + paddingTop
        } else {
            measuredHeight
        }
        Logger.d("${hashCode()} onMeasure $height x $width")
        setMeasuredDimension(width.coerceAtLeast(minimumWidth), height.coerceAtLeast(minimumHeight))
    }

    private fun getModeName(mode: Int): String {
        return when (mode) {
            MeasureSpec.AT_MOST -> "AT_MOST"
            MeasureSpec.EXACTLY -> "EXACTLY"
            else -> "UNSPECIFIED"
        }
    }

    /**
     * Up, down and right always pass through resolveFocusTarget, left does so only from the first
     * column, and every other direction returns the base result unchanged.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        layoutManager?.focusedChild
        // A position of -1, which means no focus or a failed lookup, is below numRows and so also
        // counts as the first column.
        val focusedItemPosition = getFocusedItemPosition(focused)
        return when {
            direction == FOCUS_UP -> next.resolveFocusTarget(focused, nextFocusUpId)
            direction == FOCUS_DOWN -> next.resolveFocusTarget(focused, nextFocusDownId)
            // Leaving to the left is only redirected from the first column
            direction == FOCUS_LEFT && focusedItemPosition < numRows -> next.resolveFocusTarget(
                focused,
                nextFocusLeftId
            )

            direction == FOCUS_RIGHT -> next.resolveFocusTarget(focused, nextFocusRightId)
            else -> next
        }
    }

    /**
     * The argument is used only for the null check; the position comes from the grid's own focused
     * child. Any exception from the lookup is logged and turned into -1.
     */
    private fun getFocusedItemPosition(focused: View?): Int {
        if (focused == null) return -1
        return try {
            getChildAdapterPosition(focusedChild)
        } catch (ex: Exception) {
            Logger.error(ex)
            -1
        }
    }

    /**
     * Keeps a candidate that lies inside one of this grid's item views and differs from the
     * current focus. Otherwise it looks among the ancestors for the view with the given id, and
     * falls back to the candidate when none is found.
     */
    private fun View?.resolveFocusTarget(currentFocus: View?, id: Int): View? {
        if (this == null) return null
        return if (findContainingItemView(this) == null || this == currentFocus) {
            findAncestorViewById(id) ?: this
        } else {
            this
        }
    }

    /**
     * Searches each ancestor's subtree in turn, nearest first, so the closest visible match wins.
     * Invisible matches are skipped, and the walk stops with null at the first detached ancestor.
     */
    private fun findAncestorViewById(id: Int): View? {
        var parent = this.parent as? View
        while (parent != null) {
            if (!parent.isAttachedToWindow) return null
            val target = parent.findViewById<View>(id)
            if (target != null && target.isVisible) return target
            parent = parent.parent as? View
        }
        return null
    }

    /**
     * Holders are created through the adapter but never bound, so every item of one view type is
     * measured with the same holder and the grid's own measure specs.
     */
    private fun getHeightOnAdapterItems(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): Int {
        val viewHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()
        var height = 0
        adapter?.apply {
            for (ci in 0 until itemCount) {
                val viewType = getItemViewType(ci)
                val viewHolder = viewHolders.getOrPut(viewType) {
                    createViewHolder(this@NLineHorizontalGridView, viewType)
                }

                viewHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec)

                // Keeps the tallest measured height. A null or empty adapter gives 0.
                if (viewHolder.itemView.measuredHeight > height) {
                    height = viewHolder.itemView.measuredHeight
                }
            }
        }
        Logger.d("${hashCode()} getHeightOnAdapterItems $height")
        return height
    }

    private fun getWidthOnAdapterItems(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): Int {
        val viewHolders = mutableMapOf<Int, RecyclerView.ViewHolder>()
        var width = 0
        adapter?.apply {
            for (ci in 0 until itemCount) {
                val viewType = getItemViewType(ci)
                val viewHolder = viewHolders.getOrPut(viewType) {
                    createViewHolder(this@NLineHorizontalGridView, viewType)
                }

                viewHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec)

                // Widths add up per item, so the total grows with itemCount even when items share
                // one holder.
                width += viewHolder.itemView.measuredWidth
            }
        }
        return width
    }
}
