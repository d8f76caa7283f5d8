/*
 * LinearLayoutManager that can restore a pixel scroll position: a caller sets pendingScrollOffset,
 * and the next layout pass that has items applies it once and clears it.
 */
package pl.galverex.androidtv.catalog.epg.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CoreLinearLayoutManager : LinearLayoutManager {
    /**
     * -1 means nothing is pending, so -1 itself cannot be requested as an offset.
     */
    var pendingScrollOffset: Int = -1

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context, orientation, reverseLayout
    )

    // Applies a pending scroll offset once there are items to lay out
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (pendingScrollOffset != -1 && (state?.itemCount ?: -1) > 0) {
            // Position 0 with a negative offset puts the first item's start that many pixels
            // before the start edge; an offset of 300 lays the list out as if scrolled by 300
            // pixels. A null state also leaves the offset pending.
            scrollToPositionWithOffset(0, -pendingScrollOffset)
            pendingScrollOffset = -1
        }

        super.onLayoutChildren(recycler, state)
    }
}
