package mapper

import app.catalog.CatalogItemUiModel
import app.content.ContentItem

/**
 * Maps a content item to its catalog tile: the item, the section id and the tile's x and y axis.
 */
fun interface CatalogItemMapper<DEEPLINK> {
    fun map(item: ContentItem<DEEPLINK>, sectionId: Int, xAxis: Int, yAxis: Int): CatalogItemUiModel<DEEPLINK>
}
