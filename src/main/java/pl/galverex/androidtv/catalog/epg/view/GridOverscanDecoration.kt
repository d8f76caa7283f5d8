/*
 * An item decoration that adds bottom space, sized by a dimension resource, only below the grid's
 * final item.
 */
package pl.galverex.androidtv.catalog.epg.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.galverex.androidtv.catalog.R

class GridOverscanDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin: Int = view.context.resources.getDimensionPixelSize(R.dimen.grid_overscan_top_bottom)

        // The final position is itemCount - 1; every other item gets zero bottom offset.
        outRect.bottom = if (parent.getChildAdapterPosition(view) == state.itemCount - 1) margin else 0
    }
}
