/*
 * Presents a paged grid section that has no tabs. createBinding wires child selection to
 * setPosition, sets the menu focus, and installs a near-end callback that asks for more data.
 * bindItem sets the grid's top padding, stores the model on the binding and hands the views to
 * bindGridSection. The binding's viewModel is the shared state: setPosition writes the selected
 * index into it, fetchGridData reads the paging values from it, and unbindViewHolder detaches its
 * listener and clears it so that later callbacks on a recycled view find no model. A fetch reaches
 * the listener only when the model is enabled and all five required values are non-null.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.binding.GridWithoutTabsSectionBinding as GridWithoutTabsCatalogSectionItemBinding
import app.ui.grid.CatalogGridSectionUiModel
import paging.GridDataListener
import pl.galverex.androidtv.catalog.ui.core.GridSectionView
import logging.Logger
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import catalog.util.LayoutDirectionHelper
import catalog.util.TitleAscendingSort

/**
 * The class is open so that subclasses can override setPosition. listener is read afresh on every
 * near-end event, so it can be set or replaced after construction.
 */
open class GridWithoutTabsPresenter(
    var listener: GridDataListener? = null
) : BaseGridItemPresenter<CatalogGridSectionUiModel, GridWithoutTabsCatalogSectionItemBinding>() {

    override fun createBinding(group: ViewGroup?): GridWithoutTabsCatalogSectionItemBinding {
        val inflater = LayoutInflater.from(group?.context)
        val binding = GridWithoutTabsCatalogSectionItemBinding.inflate(inflater, group, false)
        val container = binding.gridWithoutTabsSectionView

        // The bound reference ::setPosition dispatches virtually, so a subclass override receives
        // the selection index.
        setupChildSelection(container, binding, ::setPosition)
        
        LayoutDirectionHelper.setMenuFocus(container)
        
        // The callback reads binding.viewModel when it fires, so it always acts on the model
        // currently bound and does nothing after unbind.
        container.onPageGridListener = object : GridSectionView.PageGridListener {
            override fun onNearEnd() {
                fetchGridData(binding, this@GridWithoutTabsPresenter)
            }
        }

        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<GridWithoutTabsCatalogSectionItemBinding>,
        item: CatalogGridSectionUiModel?
    ) {
        if (item == null) return

        viewHolder.binding.gridWithoutTabsSectionView.let { grid ->
            // Top padding is taken from the section parameters
            val paddingSize = item.sectionParameters.selectedIndex ?: 0
            grid.setPadding(
                grid.paddingLeft,
                paddingSize,
                grid.paddingRight,
                grid.paddingBottom
            )
        }

        // The model is stored before bindGridSection runs, so selection or near-end callbacks that
        // fire while the grid is being filled already find it.
        viewHolder.binding.viewModel = item

        bindGridSection(
            item = item,
            gridTitleView = viewHolder.binding.gridWithoutTabsCatalogTitle,
            gridSectionView = viewHolder.binding.gridWithoutTabsSectionView,
            gridSectionContainer = viewHolder.binding.gridWithoutTabsSectionContainer
        )
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<GridWithoutTabsCatalogSectionItemBinding>) {
        // The model's listener is detached before the binding drops the model.
        viewHolder.binding.viewModel?.listener = null
        viewHolder.binding.viewModel = null
        viewHolder.binding.root.setOnClickListener(null)

        super.unbindViewHolder(viewHolder)
    }

    /**
     * Records the selected child index on the bound model; if no model is bound, the index is
     * discarded.
     */
    open fun setPosition(binding: GridWithoutTabsCatalogSectionItemBinding, index: Int) {
        binding.viewModel?.position = index
    }

    fun fetchGridData(
        binding: GridWithoutTabsCatalogSectionItemBinding,
        presenter: GridWithoutTabsPresenter
    ) {
        // Returns without requesting anything when no model is bound or the model reports it is
        // not enabled.
        val model = binding.viewModel?.takeIf { it.isEnabled() } ?: return
        Logger.tag("GridSectionView").debug("fetchData")

        val sectionParameters = model.sectionParameters
        val rowCount = sectionParameters.rowCount
        val headerItemsNumber = model.gridAdapter.size()
        val swipeThreshold = model.count
        val maxItems = model.maxItems
        val layoutManagerId = model.sizeLabel
        // A null focusable flag defaults to true and is passed as showTileTitle; a missing
        // tilesLayout or titleDecoration falls back to NOT_KNOWN or NONE.
        val isFocusable = sectionParameters?.focusable ?: true
        val tilesLayout = sectionParameters?.tilesLayout ?: TilesLayout.NOT_KNOWN
        val titleDecoration = model.titleDecoration ?: TitleDecoration.NONE

        // The request is sent as follows: rowCount as pageSize, the adapter size as itemCount,
        // count as sectionId, maxItems as spanCount and sizeLabel as sizeLabel. badgeCount is
        // always null, and each call creates a new TitleAscendingSort. If any one of the five
        // checked values is null, for example maxItems, no request is sent.
        presenter.listener?.takeIf {
            maxItems != null
                    && rowCount != null
                    && headerItemsNumber != null
                    && swipeThreshold != null
                    && layoutManagerId != null
        }?.fetchData(
            pageSize = rowCount,
            itemCount = headerItemsNumber,
            sectionId = swipeThreshold,
            badgeCount = null,
            spanCount = maxItems,
            sizeLabel = layoutManagerId,
            sorting = TitleAscendingSort(),
            showTileTitle = isFocusable,
            tilesLayout = tilesLayout,
            titleDecoration = titleDecoration
        )
    }
}
