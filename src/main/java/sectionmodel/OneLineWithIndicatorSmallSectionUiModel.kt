package sectionmodel

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.TitleDecoration
import app.catalog.rows.RowWithDetails
import app.model.Destination

/**
 * The small one-line section with an indicator (the bundles grid), shown by
 * SmallOneLineCatalogSectionPresenter. selectedItem is the tile at the row's selected position.
 */
class OneLineWithIndicatorSmallSectionUiModel(
    rowIndex: Int,
    showTitle: Boolean,
    title: String?,
    columnCount: Int,
    spanSize: Int,
    maxItems: Int,
    adapter: ArrayObjectAdapter,
    rowListener: BadgeUiModel?,
    titleDecoration: TitleDecoration
) : RowWithDetails(rowIndex, showTitle, title, columnCount, spanSize, maxItems, adapter, rowListener, titleDecoration) {

    @Suppress("UNCHECKED_CAST")
    val selectedItem: CatalogItemUiModel<Destination>?
        get() = adapter.unmodifiableList<Any>().getOrNull(selectedPosition) as? CatalogItemUiModel<Destination>
}
