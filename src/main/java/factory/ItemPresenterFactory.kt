package factory

import app.catalog.CatalogItemUiModel
import app.content.ContentItem

/**
 * Builds the model a grid's item presenter binds, from a section's content item: the section id
 * and the tile's x and y axis (an aspect ratio such as 16 by 9).
 */
interface ItemPresenterFactory<DEEPLINK> {
    fun create(item: ContentItem<DEEPLINK>, sectionId: Int, xAxis: Int, yAxis: Int): CatalogItemUiModel<DEEPLINK>
}
