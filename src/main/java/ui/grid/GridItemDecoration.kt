/*
 * Adds spacing around grid cells in a RecyclerView. Items other than the first and last get the
 * horizontal spacing on both sides, and every item gets the vertical spacing at top and bottom.
 * The first and last adapter positions get wider outer margins, which centre the row when there is
 * room. All sizes are read from dimension resources on each call.
 */
package ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.galverex.androidtv.catalog.DimenRes

class GridItemDecoration(
    val horizontalSpacingRes: Int,
    val verticalSpacingRes: Int,
    val gridWidth: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalItems = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        val startEndOverscanSize = view.context.resources.getDimensionPixelSize(DimenRes.grid_overscan_start_end)
        val fixGridOverscanEndSize = view.context.resources.getDimensionPixelSize(DimenRes.fix_grid_overscan_end)

        var widthStart = view.context.resources.getDimensionPixelSize(horizontalSpacingRes)
        var widthEnd = view.context.resources.getDimensionPixelSize(horizontalSpacingRes)
        val height = view.context.resources.getDimensionPixelSize(verticalSpacingRes)
        val heightBottom = view.context.resources.getDimensionPixelSize(verticalSpacingRes)
        val itemWidth = view.context.resources.getDimensionPixelSize(DimenRes.grid_12_50)
        val lastItem = totalItems - 1
        // Free horizontal space left on each side of the row
        val horizontalExtraSpacing = (gridWidth - ((lastItem) * widthStart * 2) - (itemWidth * totalItems)) / 2

        // Example: gridWidth 1000, spacing 10, itemWidth 200 and 3 items give (1000 - 2*10*2 -
        // 600)/2 = 180. If 180 exceeds the two overscan sizes added together, the first item's
        // start and the last item's end become 180. Otherwise the start doubles and the end
        // becomes at least the overscan sum.
        when (position) {
            0 -> {
                if (horizontalExtraSpacing > fixGridOverscanEndSize + startEndOverscanSize) {
                    widthStart = horizontalExtraSpacing
                } else {
                    widthStart = widthStart * 2
                }
            }
            lastItem -> {
                if (horizontalExtraSpacing > fixGridOverscanEndSize + startEndOverscanSize) {
                    widthEnd = horizontalExtraSpacing
                } else {
                    widthEnd = maxOf(fixGridOverscanEndSize + startEndOverscanSize, widthEnd * 2)
                }
            }
        }

        outRect.set(widthStart, height, widthEnd, heightBottom)
    }
}
