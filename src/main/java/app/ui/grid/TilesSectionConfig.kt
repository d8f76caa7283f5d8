package app.ui.grid

import app.catalog.CatalogItemUiModel
import app.catalog.PreviewItem
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class TilesSectionConfig(
        val sectionId: Int,
        val position: Int,
        val widgetId: Int?,
        val catalogId: Int,
        val name: String,
        val aspectRatio: String?,
        val hasSortingName: Boolean,
        val extra: Any? = null,

        val tilesLayout: TilesLayout,
        val titleDecoration: TitleDecoration
) {
    /**
     * The item id is position, not sectionId. widgetId, catalogId, aspectRatio, tilesLayout and
     * titleDecoration are not carried over.
     */
    fun toListItem(): CatalogItemUiModel<Any?> = PreviewItem(
            sectionId = sectionId,
            itemId = position,
            title = name,
            payload = extra,
            showText = hasSortingName
    )

    companion object
}
