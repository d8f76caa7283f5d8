/*
 * Catalog grid section that adds a tab row with its own adapter and configuration, plus a current
 * sorting, an error and a loading flag. tabsAdapter, tabsConfig and tabsExtra are fixed, while
 * sorting, error, tabIndex, tabsVisible and selectedItem can be changed after construction.
 */
package app.ui.grid

import androidx.databinding.ObservableBoolean
import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.TileGridInfo
import app.catalog.TitleDecoration
import catalog.util.AbstractSortingType
import com.ixlera.sdk.GridItemDecoration
import tabs.TabsConfiguration

/**
 * zoomFactor is left at the parent's default of null.
 */
class SortableGridSectionUiModel(
        numColumns: Int,
        dimmerEnabled: Boolean,
        maxItems: Int,
        title: String?,
        val tabsAdapter: ArrayObjectAdapter,
        gridAdapter: ArrayObjectAdapter,
        itemIndex: Int,
        var sorting: AbstractSortingType,
        var error: Throwable?,
        dataSource: BadgeUiModel?,
        val tabsConfig: TabsConfiguration,
        val tabsExtra: GridItemDecoration?,
        sectionParametersUiModel: TileGridInfo,
        titleDecoration: TitleDecoration
) : CatalogGridSectionUiModel(numColumns, dimmerEnabled, maxItems, title, gridAdapter, itemIndex, dataSource = dataSource, sectionParametersUiModel = sectionParametersUiModel, titleDecoration = titleDecoration) {

    var tabIndex = 0
    var selectedItem: SortListener? = null
    var tabsVisible: Boolean = true

    /**
     * Starts false; data-binding observers of this ObservableBoolean are notified whenever it
     * changes.
     */
    val loadingState = ObservableBoolean(false)
}
