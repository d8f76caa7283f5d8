/*
 * Grid section model for catalog items that also acts as a PagedSectionItem. It exposes the
 * adapter's first item as source and the column count as count. resetPosition sets the inherited
 * position back to zero and then tells the optional Listener that the reset is complete.
 */
package app.ui.grid

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.PagedSectionItem
import app.catalog.TileGridInfo
import app.catalog.TitleDecoration

open class CatalogGridSectionUiModel(
        val numColumns: Int,
        dimmerEnabled: Boolean,
        val maxItems: Int,
        title: String?,
        gridAdapter: ArrayObjectAdapter,
        var itemIndex: Int,
        zoomFactor: Int? = null,
        val dataSource: BadgeUiModel?,
        sectionParametersUiModel: TileGridInfo,
        titleDecoration: TitleDecoration
) : AbstractGridSectionUiModel(dimmerEnabled, title, gridAdapter, zoomFactor, sectionParametersUiModel, titleDecoration), PagedSectionItem {

    var listener: Listener? = null

    /**
     * Reads the adapter on each access; first() throws NoSuchElementException when the adapter is
     * empty.
     */
    override val source: CatalogItemUiModel<*>
        get() = gridAdapter.unmodifiableList<CatalogItemUiModel<*>>().first()

    /**
     * This is the column count, not the number of items in gridAdapter.
     */
    override val count: Int
        get() = numColumns

    fun resetPosition() {
        position = 0
        listener?.onComplete()
    }

    interface Listener {
        fun onStart()
        fun onError(throwable: Throwable)
        fun onComplete()
    }
}
