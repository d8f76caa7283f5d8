package app.ui.grid

import app.catalog.CatalogItemUiModel
import app.catalog.PreviewItem
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class TilesSectionConfig(
        val id: Int,
        val position: Int,
        val badgeCount: Int?,
        val spanCount: Int,
        val name: String,
        val subtitle: String?,
        val expanded: Boolean,
        val extra: Any? = null,

        val tilesLayout: TilesLayout,
        val titleDecoration: TitleDecoration
) {
    /**
     * The item id is position, not id. A null badgeCount becomes 0 imageIds. spanCount, subtitle,
     * tilesLayout and titleDecoration are not carried over.
     */
    fun toListItem(): CatalogItemUiModel<Any> = PreviewItem(
            id = position,
            imageIds = badgeCount ?: 0,
            label = name,
            extra = extra,
            expanded = expanded
    )

    companion object
}
