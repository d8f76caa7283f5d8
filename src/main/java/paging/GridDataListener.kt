package paging

import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import catalog.util.AbstractSortingType

/**
 * Asked by a paged grid section for its next page of items.
 */
fun interface GridDataListener {
    fun fetchData(
        pageSize: Int,
        itemCount: Int,
        sectionId: Int,
        badgeCount: Int?,
        spanCount: Int,
        sizeLabel: String,
        sorting: AbstractSortingType,
        showTileTitle: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration
    )
}
