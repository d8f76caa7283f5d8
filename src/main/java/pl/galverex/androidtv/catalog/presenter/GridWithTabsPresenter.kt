/*
 * Shows a catalog grid section with a tab row, a sorting selector, a paged vertical grid and an
 * error view. createBinding makes both grids report their selected position and adds a near-end
 * hook that asks the GridDataListener for more data for the selected tab. bindItem attaches the
 * section model, tab adapter, focus routing and the model's load and sorting callbacks, and
 * unbindViewHolder detaches them again. The section model is the shared state: the grids write
 * position and tabIndex into it, and sorting changes become refresh requests sent through
 * SectionEventListener.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import app.catalog.binding.GridWithTabsSectionBindingBase as GridWithTabsSectionItemBinding
import grid.decoration.GridSpacingDecoration
import deeplink.DeeplinkEntry
import com.ixlera.sdk.GridItemDecoration
import app.catalog.CatalogItemUiModel
import app.catalog.IndexedPreviewItem
import logging.Logger
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.grid.SortListener
import app.ui.grid.SortableGridSectionUiModel
import app.ui.grid.TilesSectionConfig as TabSectionUiSection
import paging.GridDataListener
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.ui.ErrorView
import pl.galverex.androidtv.catalog.ui.core.GridSectionView
import app.tabs.TabPresenter
import catalog.util.AbstractSortingType
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapterInPlace

open class GridWithTabsPresenter(
    private var dataListener: GridDataListener? = null,
    private var listener: SectionEventListener? = null
) : BaseGridItemPresenter<SortableGridSectionUiModel, GridWithTabsSectionItemBinding>()
{
    /**
     * Receives refresh requests built from sorting changes, and clicks on the sorting selector
     * along with the config of the tab that was found, if any.
     */
    interface SectionEventListener
    {
        fun onRefreshRequested(item: CatalogItemUiModel<*>)
        fun onSectionClick(tab: TabSectionUiSection?, config: SortableGridSectionUiModel)
    }

    /**
     * Replaces the paging listener. With null, onNearEnd still runs its checks but sends no fetch.
     */
    fun setDataListener(dataListener: GridDataListener?) {
        this.dataListener = dataListener
    }

    override fun createBinding(parent: ViewGroup?): GridWithTabsSectionItemBinding {
        val binding =
            GridWithTabsSectionItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        setupChildSelection(binding.gridWithTabsVerticalGridView, binding, this::setPosition)
        setupChildSelection(binding.gridWithTabsHorizontalGridView, binding, this::setTabsPosition)
        // The hook reads whatever viewModel is bound when it fires. It does nothing while no model
        // is bound or while the model reports it is disabled.
        binding.gridWithTabsVerticalGridView.onPageGridListener = object : GridSectionView.PageGridListener {
            override fun onNearEnd() {
            binding.viewModel?.let { vm ->
                if (!vm.isEnabled()) return
                Logger.tag("GridSectionView").debug("fetchData")

                val tabSection = getTabSection(vm)

                val params = vm.sectionParameters
                // The next page is only requested once a tab is selected
                if (tabSection != null) {
                    // Passes the grid adapter's current size together with vm.count, the selected
                    // tab's widgetId and catalogId, and the section's size label, sorting,
                    // focusable flag, tiles layout and title decoration.
                    dataListener?.let { listener ->
                        listener.fetchData(
                            params.rowCount,
                            vm.gridAdapter.size(),
                            vm.count,
                            tabSection.item.widgetId,
                            tabSection.item.catalogId,
                            vm.sizeLabel,
                            vm.sorting,
                            params.focusable,
                            params.tilesLayout,
                            vm.titleDecoration
                        )
                    }
                }
            }
            }
        }
        return binding
    }

    override fun bindItem(
        viewHolder: DataBindingViewHolder<GridWithTabsSectionItemBinding>,
        sectionVM: SortableGridSectionUiModel?
    ) {
        // A null model leaves the holder untouched, including any listeners from an earlier bind.
        if (sectionVM == null) return
        viewHolder.binding.viewModel = sectionVM
        sectionVM.tabsExtra

        configureGrid(viewHolder.binding.gridWithTabsVerticalGridView, null)
        setupFocusRouting(viewHolder.binding, sectionVM)

        // When isTabsHidden holds, the tab row is hidden, and the focus routing below keeps focus on the
        // sorting selection.
        if (sectionVM.tabsConfig.isTabsHidden) {
            viewHolder.binding.gridWithTabsHorizontalGridView.visibility = View.INVISIBLE
        } else {
            viewHolder.binding.gridWithTabsHorizontalGridView.visibility = View.VISIBLE
        }
        bindGridSection(
            sectionVM,
            viewHolder.binding.gridWithTabsTitle,
            viewHolder.binding.gridWithTabsVerticalGridView,
            viewHolder.binding.gridWithTabsSectionContainer
        )
        // The tab adapter and its spacing decoration are attached on every bind.
        viewHolder.binding.gridWithTabsHorizontalGridView.attachAdapterInPlace(
            sectionVM.tabsAdapter,
            GridSpacingDecoration(DimenRes.grid_0_50, DimenRes.grid_0)
        )
        // This runs on every bind.
        viewHolder.binding.gridWithTabsHorizontalGridView.setSelectedPosition(sectionVM.tabIndex)
        if (sectionVM.tabsVisible) {
            updateTabSelection(sectionVM)
        }
        // This is called after the isTabsVisible check, so it sees the value from before this
        // bind.
        sectionVM.tabsVisible = false

        // This is replaced on every bind and cleared on unbind, so load events reach only the
        // holder now showing this section. onStart removes the error fragment and enables the
        // grid, onError shows the error and disables the grid, and onComplete moves the grid
        // selection to its first item.
        sectionVM.listener = object : CatalogGridSectionUiModel.Listener {
            override fun onStart() {
                viewHolder.binding.gridWithTabsErrorView.retryFromError(sectionVM.count)
                viewHolder.binding.gridWithTabsVerticalGridView.setEnabled(true)
            }

            override fun onError(throwable: Throwable) {
                viewHolder.binding.gridWithTabsErrorView.showError(throwable, sectionVM.count)
                viewHolder.binding.gridWithTabsVerticalGridView.setEnabled(false)
            }

            override fun onComplete() {
                viewHolder.binding.gridWithTabsVerticalGridView.setSelectedPosition(0)
            }
        }


        viewHolder.binding.sortingSelection.setText(sectionVM.sorting.title)
        viewHolder.binding.sortingSelection.apply {
            setOnClickListener {
                listener?.onSectionClick(getTabSection(sectionVM)?.item, sectionVM)
            }
        }
        // With sortOnFocus, just focusing the selector sends a refresh with the current sorting.
        // Otherwise, a focus listener left from an earlier bind is removed.
        if (sectionVM.tabsConfig.sortOnFocus) {
            viewHolder.binding.sortingSelection.apply {
                setOnFocusChangeListener { _, hasFocus ->
                    if (listener != null && hasFocus) {
                        notifyListener(sectionVM.count, sectionVM.sorting)
                    }
                }
            }
        } else {
            viewHolder.binding.sortingSelection.setOnFocusChangeListener(null)
        }

        // Runs when a new sorting is chosen. It shows the new title and sends a refresh made from
        // the section count and the new sorting.
        sectionVM.selectedItem = SortListener {
            viewHolder.binding.sortingSelection.setText(it.title)
            notifyListener(sectionVM.count, it)
        }
        // A stored error is shown again on rebind, so a reused holder still shows the section's
        // failed state.
        sectionVM.error?.let {
            viewHolder.binding.gridWithTabsErrorView.showError(it, sectionVM.count)
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<GridWithTabsSectionItemBinding>) {
        // The model's callbacks capture this holder's views, so they are cleared before the model
        // is detached.
        viewHolder.binding.viewModel?.selectedItem = null
        viewHolder.binding.viewModel?.listener = null
        viewHolder.binding.viewModel = null
        viewHolder.binding.root.setOnClickListener(null)
        super.unbindViewHolder(viewHolder)
    }

    /**
     * Receives the vertical grid's selected position. It is open, so a subclass may change how
     * that position is stored.
     */
    open fun setPosition(view: GridWithTabsSectionItemBinding, position: Int) {
        view.viewModel?.position = position
    }

    fun setTabsPosition(view: GridWithTabsSectionItemBinding, position: Int) {
        view.viewModel?.tabIndex = position
    }

    /**
     * Sets menu focus handling on the selector, grid and container, and sends focus from the tab
     * row to the sorting selector. The layout direction then decides which side of the selector
     * leads back to the tab row.
     */
    private fun setupFocusRouting(
        binding: GridWithTabsSectionItemBinding,
        section: SortableGridSectionUiModel
    ) {
        val rtl = LayoutDirectionHelper.isRtl()
        LayoutDirectionHelper.setMenuFocus(binding.sortingSelection)
        LayoutDirectionHelper.setMenuFocus(binding.gridWithTabsVerticalGridView)
        LayoutDirectionHelper.setMenuFocus(binding.gridWithTabsSectionContainer)
        LayoutDirectionHelper.setNextFocusId(binding.gridWithTabsHorizontalGridView, binding.sortingSelection.id)

        if (rtl)
            setFocusLeftTarget(binding, section)
        else
            setFocusRightTarget(binding, section)
    }

    private fun setFocusLeftTarget(
        binding: GridWithTabsSectionItemBinding,
        section: SortableGridSectionUiModel
    ) {
        // In RTL the tab row lies to the left. Pointing at its own id keeps focus in place when
        // isTabsHidden holds.
        binding.sortingSelection.nextFocusLeftId =
            if (section.tabsConfig.isTabsHidden) binding.sortingSelection.id else binding.gridWithTabsHorizontalGridView.id
    }

    private fun setFocusRightTarget(
        binding: GridWithTabsSectionItemBinding,
        section: SortableGridSectionUiModel
    ) {
        // In LTR the tab row lies to the right. As in RTL, pointing at the selector's own id keeps
        // focus in place when tabs are hidden.
        binding.sortingSelection.nextFocusRightId =
            if (section.tabsConfig.isTabsHidden) binding.sortingSelection.id else binding.gridWithTabsHorizontalGridView.id
    }

    /**
     * The id is the section count and the second value is the sorting's hashCode. So sorting
     * objects that are equal by equals produce the same request values.
     */
    private fun notifyListener(id: Int, sorting: AbstractSortingType) {
        listener?.onRefreshRequested(IndexedPreviewItem(id, sorting.hashCode(), sorting.title))
    }

    fun configureGrid(grid: VerticalGridView, decoration: GridItemDecoration?) {
    }

    /**
     * Returns the id of the first tab entry, not the current tabIndex, and needs the adapter to
     * hold at least one entry.
     */
    private fun getSelectedTabIndex(vm: SortableGridSectionUiModel): Int =
        vm.tabsAdapter.unmodifiableList<DeeplinkEntry<TabSectionUiSection>>()[0].id

    /**
     * The tab presenter chooses the selected tab from the adapter's entries. The result is null
     * when the first presenter is not a TabPresenter.
     */
    private fun getTabSection(vm: SortableGridSectionUiModel): DeeplinkEntry<TabSectionUiSection>? =
        getTabsAdapter(vm)?.findTab(vm.tabsAdapter.unmodifiableList())

    /**
     * Only the first presenter of the selector is checked. Because of erasure, the generic cast
     * accepts any TabPresenter whatever its type argument.
     */
    private fun getTabsAdapter(vm: SortableGridSectionUiModel): TabPresenter<TabSectionUiSection>? =
        vm.tabsAdapter.presenterSelector.presenters[0] as? TabPresenter<TabSectionUiSection>

    private fun updateTabSelection(vm: SortableGridSectionUiModel) {
        getTabsAdapter(vm)?.selectedIndex?.set(getSelectedTabIndex(vm))
    }

    /**
     * Both helpers cast the view's context to FragmentActivity, because the error is shown as a
     * fragment through its supportFragmentManager. Any other context makes the cast throw. The id
     * passed in is the section count.
     */
    private fun ErrorView.showError(e: Throwable, id: Int) =
        showErrorFragment(context as FragmentActivity, (context as FragmentActivity).supportFragmentManager, e, true, id)

    private fun ErrorView.retryFromError(id: Int) =
        removeErrorFragment((context as FragmentActivity).supportFragmentManager, id)
}
