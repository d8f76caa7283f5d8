package pl.galverex.androidtv.catalog.presenter

import app.catalog.CatalogItemUiModel
import app.ui.grid.SortableGridSectionUiModel
import app.ui.grid.TilesSectionConfig
import paging.GridDataListener

/**
 * A sortable grid with its sorting button above it (and its tabs), as GridWithTabsPresenter binds
 * it, paging through the data listener: a click on the button asks the listener to offer the other
 * sortings for the tab selected in that section. The chosen sorting's reload is the listener's (the
 * sorting dialog's), so a changed sorting asks for no other refresh here.
 */
class SortingHeaderPresenter private constructor(
    dataListener: GridDataListener?,
    private val events: SortingEvents
) : GridWithTabsPresenter(dataListener, events) {

    constructor(dataListener: GridDataListener? = null, listener: Listener? = null) :
        this(dataListener, SortingEvents(listener))

    interface Listener {
        fun onSortingClicked(sectionInfo: TilesSectionConfig?, item: SortableGridSectionUiModel)

        fun onItemClicked(item: CatalogItemUiModel<*>)
    }

    /** The listener is read at click time, so a later setListener also applies to bound sections. */
    fun setListener(listener: Listener?) {
        events.listener = listener
    }

    private class SortingEvents(var listener: Listener?) : GridWithTabsPresenter.SectionEventListener {
        override fun onRefreshRequested(item: CatalogItemUiModel<*>) {}

        override fun onSectionClick(tab: TilesSectionConfig?, config: SortableGridSectionUiModel) {
            listener?.onSortingClicked(tab, config)
        }
    }
}
