/*
 * Base for catalog rows that pairs layout settings with a Leanback adapter and tracks which
 * position in the row has focus.
 */
package app.catalog2

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.PagedSectionItem
import app.catalog.TitleDecoration

abstract class CatalogItemModel(
    val rowId: Int,
    val spanCount: Int,
    val sticky: Boolean,
    val title: String?,
    val itemCount: Int,
    var visibleCount: Int,
    var spacing: Int,
    open val adapter: ArrayObjectAdapter,
    val callback: BadgeUiModel?,
    open val titleDecoration: TitleDecoration,
) : PagedSectionItem {
    open var focusedPosition: Int = 0

    /**
     * Reads the adapter's first element on every access and throws if the adapter is empty.
     */
    override val source: CatalogItemUiModel<*>
        get() = adapter.unmodifiableList<CatalogItemUiModel<*>>().first()
}
