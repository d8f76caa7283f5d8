/*
 * Gives every grid item the same horizontal and vertical spacing, and widens the outer edge of the
 * first and last items. The constructor takes dimension resource ids, not pixels, and each call
 * converts them to pixels. getItemOffsets reads the item's adapter position and the item count,
 * and starts from the base offsets. It then enlarges the left side of position 0 or the right side
 * of the last position, and writes all four sides into outRect.
 */
package grid.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import pl.galverex.androidtv.catalog.R

class GridSpacingDecoration(
    @DimenRes private val horizontalSpacing: Int,
    @DimenRes private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)

        val overscanStartEnd = view.context.resources.getDimensionPixelSize(R.dimen.grid_overscan_start_end)
        val temporaryFixOverscanEnd = view.context.resources.getDimensionPixelSize(R.dimen.fix_grid_overscan_end)

        var l = view.context.resources.getDimensionPixelSize(horizontalSpacing)
        var r = view.context.resources.getDimensionPixelSize(horizontalSpacing)

        var t = view.context.resources.getDimensionPixelSize(verticalSpacing)
        var b = view.context.resources.getDimensionPixelSize(verticalSpacing)

        // Only one branch runs, so a lone item widens only its left side. For example, with
        // spacing 8 px, overscan 40 px and fix 8 px, the first item gets left = max(48, 16) = 48.
        // With spacing 30 px it gets max(48, 60) = 60.
        when (itemPosition) {
            0 -> {
                l = max(overscanStartEnd + temporaryFixOverscanEnd, l.times(2))
            }
            itemCount - 1 -> {
                r = max(overscanStartEnd + temporaryFixOverscanEnd, r.times(2))
            }
        }

        outRect.left = l
        outRect.right = r
        outRect.top = t
        outRect.bottom = b
    }
}
