package ui.content

import app.catalog.CatalogItemUiModel
import app.content.ContentItem

/**
 * Factory for creating [CatalogItemUiModel] instances from [ContentItem] models.
 */
interface ContentFactory<DEEPLINK> {
    /**
     * Whether this factory can turn item into a catalog model via create.
     */
    fun accepts(item: ContentItem<*>): Boolean
    fun create(item: ContentItem<*>, position: Int, total: Int): CatalogItemUiModel<DEEPLINK>
}
