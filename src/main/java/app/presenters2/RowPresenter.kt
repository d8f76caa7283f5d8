/*
 * Binds a seasons row by wrapping the model's seasons adapter for the grid.
 */
package app.presenters2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.SeasonsHorizontalItemBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import seasons.ui.SeasonsUiModel

class RowPresenter : BasePresenter<SeasonsUiModel, SeasonsHorizontalItemBinding>() {

    override fun createBinding(parent: ViewGroup?): SeasonsHorizontalItemBinding =
        SeasonsHorizontalItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(
        viewHolder: BindingViewHolder<SeasonsHorizontalItemBinding>,
        item: SeasonsUiModel?
    ) {
        // A new bridge adapter is built on every bind, so the grid always reflects the adapter of
        // the item being bound.
        val adapter = ItemBridgeAdapter(item?.seasonsAdapter)
        viewHolder.binding.seasonsGrid.apply {
            // Centers the season items vertically within the grid.
            setGravity(Gravity.CENTER_VERTICAL)
            this.adapter = adapter
        }
    }
}
