package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.CatalogItemUiModel
import app.catalog.binding.SortingButtonBinding
import app.ui.grid.SortableGridSectionUiModel
import app.ui.grid.TilesSectionConfig
import deeplink.DeeplinkEntry
import paging.GridDataListener

/**
 * Sorting button above a sortable grid: it shows the current sorting, and a click asks the
 * listener to offer the others for the tab selected in that section.
 */
class SortingHeaderPresenter(
    var dataListener: GridDataListener? = null,
    private var listener: Listener? = null
) : BasePresenter<SortableGridSectionUiModel?, SortingButtonBinding>() {

    interface Listener {
        fun onSortingClicked(sectionInfo: TilesSectionConfig?, item: SortableGridSectionUiModel)

        fun onItemClicked(item: CatalogItemUiModel<*>)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun createBinding(parent: ViewGroup?): SortingButtonBinding =
        SortingButtonBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(viewHolder: DataBindingViewHolder<SortingButtonBinding>, item: SortableGridSectionUiModel?) {
        item ?: return
        viewHolder.binding.button.apply {
            text = item.sorting.title
            // The listener is read at click time, so a later setListener also applies here.
            setOnClickListener { listener?.onSortingClicked(selectedTab(item), item) }
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<SortingButtonBinding>) {
        viewHolder.binding.button.setOnClickListener(null)
    }

    private fun selectedTab(item: SortableGridSectionUiModel): TilesSectionConfig? =
        (item.tabsAdapter.takeIf { item.tabIndex in 0 until it.size() }?.get(item.tabIndex) as? DeeplinkEntry<*>)
            ?.item as? TilesSectionConfig
}
