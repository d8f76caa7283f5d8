package decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the given dimension above and below every item, so neighbouring items end up twice that
 * distance apart.
 */
class SpacingItemDecoration(@DimenRes private val spacingRes: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = parent.context.resources.getDimensionPixelSize(spacingRes)
        outRect.top = spacing
        outRect.bottom = spacing
    }
}
