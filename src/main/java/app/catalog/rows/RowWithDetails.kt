package app.catalog.rows

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.PagedSectionItem
import app.catalog.TitleDecoration
import io.reactivex.disposables.Disposable

/** Base row model that also holds a secondary detail adapter. */
open class RowWithDetails(
    /** Position of this row in the row list. */
    override val count: Int,
    /** Whether to show the section title above this row. */
    val showTitle: Boolean,
    /** Row title text. */
    val title: String?,
    val columnCount: Int,
    var spanSize: Int,
    var maxItems: Int,
    /** Adapter holding the row's backing [CatalogItemUiModel]s. */
    open val adapter: ArrayObjectAdapter,
    val rowListener: BadgeUiModel?,
    val titleDecoration: TitleDecoration
) : PagedSectionItem {

    /** Index of the currently selected item in the main row. */
    open var selectedPosition: Int = 0

    /** Adapter holding the row's detail list. */
    var detailAdapter: ArrayObjectAdapter? = null

    /**
     * Starts null, like detailAdapter. The constructor sets neither, so readers must handle null
     * until one is assigned. Unlike CatalogRow, this base keeps spanSize rather than itemSpacing.
     */
    var detailDecoration: Disposable? = null

    /** First item of the row's adapter, if any. */
    override val source: CatalogItemUiModel<*>?
        get() = adapter.unmodifiableList<CatalogItemUiModel<*>>().firstOrNull()
}
