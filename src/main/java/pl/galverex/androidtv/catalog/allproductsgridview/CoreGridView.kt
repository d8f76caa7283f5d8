/*
 * Vertical leanback grid that hands up and down focus moves to its parent once focus sits in the
 * first or last row, so key navigation can leave the grid. Row membership comes from the adapter
 * position divided by the column count that setNumColumns records.
 */
package pl.galverex.androidtv.catalog.allproductsgridview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView

class CoreGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr){
    /**
     * Mirrors the grid's column count; setNumColumns keeps it in sync. VerticalGridView's
     * constructor already calls setNumColumns (the layout's numberOfColumns, else 1), and an
     * initializer of 0 stores nothing, so that value stays.
     */
    private var columnCount: Int = 0

    /**
     * With 3 columns, positions 0 to 2 are row 0. A view outside the adapter has position -1, and
     * -1 / 3 is 0 in integer division, so it also counts as first row.
     */
    fun isInFirstRow(view: View): Boolean {
        val position = getChildAdapterPosition(view)
        return position / columnCount == 0
    }

    /**
     * Null when there is no adapter. With 10 items and 3 columns the last index 9 is row 3, so
     * only position 9 is in the last row; position 8 is row 2.
     */
    fun isInLastRow(view: View): Boolean? {
        val itemCount = adapter?.run { itemCount } ?: return null
        val position = getChildAdapterPosition(view)
        return position / columnCount == (itemCount - 1) / columnCount
    }

    /**
     * super.focusSearch runs first. At a top or bottom edge the parent's search replaces it, and
     * if the parent yields nothing the grid's own result is kept. A null from isInLastRow never
     * counts as last row.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val searchResult = super.focusSearch(focused, direction)
        if (focused == null) return searchResult
        val governingSearchResult = when {
            direction == View.FOCUS_UP && isInFirstRow(focused) -> {
                parent?.focusSearch(focused, direction)
            }
            direction == View.FOCUS_DOWN && isInLastRow(focused) == true -> {
                parent?.focusSearch(focused, direction)
            }
            else -> searchResult
        }
        return governingSearchResult ?: searchResult
    }

    override fun setNumColumns(numColumns: Int) {
        columnCount = numColumns
        super.setNumColumns(numColumns)
    }
}
