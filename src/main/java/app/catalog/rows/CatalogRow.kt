package app.catalog.rows

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.PagedSectionItem
import app.catalog.TitleDecoration

/** Base catalog row model. */
open class CatalogRow(
    /** Position of this row in the row list. */
    override val count: Int,
    /** Whether to show the section title above this row. */
    val showTitle: Boolean,
    /** Row title text. */
    val title: String?,
    val columnCount: Int,
    var itemSpacing: Int,
    var maxItems: Int,
    /** Adapter holding the row's backing [CatalogItemUiModel]s. */
    open val adapter: ArrayObjectAdapter,
    val rowListener: BadgeUiModel?,
    open val titleDecoration: TitleDecoration
) : PagedSectionItem {

    /** Currently selected item position within this row. */
    open var selectedPosition: Int = 0

    /** First item of the row's adapter, if any. */
    override val source: CatalogItemUiModel<*>?
        get() = adapter.unmodifiableList<CatalogItemUiModel<*>>().firstOrNull()
}
