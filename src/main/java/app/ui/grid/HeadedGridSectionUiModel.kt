/*
 * Grid section model with a header title that serves as an ItemSource. It takes its source from
 * the adapter's first item and its count from numColumns. It adds only a badge model named type,
 * and it passes no zoom factor to the base class.
 */
package app.ui.grid

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import app.catalog.TileGridInfo
import app.catalog.TitleDecoration

class HeadedGridSectionUiModel(
        val numColumns: Int,
        dimmerEnabled: Boolean,
        title: String?,
        gridAdapter: ArrayObjectAdapter,
        val type: BadgeUiModel?,
        sectionParametersUiModel: TileGridInfo,
        titleDecoration: TitleDecoration
) : AbstractGridSectionUiModel(dimmerEnabled, title, gridAdapter, null, sectionParametersUiModel, titleDecoration), ItemSource {
    /**
     * Computed on each read; an empty gridAdapter makes first() throw NoSuchElementException.
     */
    override val source: CatalogItemUiModel<*>
        get() = gridAdapter.unmodifiableList<CatalogItemUiModel<*>>().first()

    /**
     * Returns numColumns, which can differ from the sectionParameters.columnCount that toString
     * prints.
     */
    override val count: Int
        get() = numColumns

    /**
     * Apart from title, gridAdapter and position, the printed values come from
     * sectionParameters, not from this class's own properties.
     */
    override fun toString(): String {
        return "HeadedGridSectionUiModel(numColumns=${sectionParameters.columnCount}, " +
                "gridAdapter=$gridAdapter, " +
                "zoomFactor=${sectionParameters.maxItems}, " +
                "useDimmer=${sectionParameters.scrollable}, " +
                "gridItemDecoration=${sectionParameters.layoutManager}, " +
                "xAxis=${sectionParameters.columnCount}, " +
                "yAxis=${sectionParameters.rowCount}, " +
                "title=$title, " +
                "position=$position)"
    }
}
