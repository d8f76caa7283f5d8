/*
 * Adds a bottom gap of the Dimens.grid_1_50 pixel size below each item in the RecyclerView,
 * leaving every other side at zero.
 */
package pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.mobile.res.AppResources
import res.Dimens

class SeasonEpisodesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.bottom = AppResources.getDimensionPixelSize(Dimens.grid_1_50)
    }
}
