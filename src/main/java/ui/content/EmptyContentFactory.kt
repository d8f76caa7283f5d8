/*
 * Content factory that accepts no item; create still returns a blank PlaceholderCard for any
 * input.
 */
package ui.content

import app.catalog.CatalogItemUiModel
import app.content.ContentItem

class EmptyContentFactory<DEEPLINK> : ContentFactory<DEEPLINK> {
    override fun accepts(item: ContentItem<*>) = false

    override fun create(item: ContentItem<*>, position: Int, total: Int): CatalogItemUiModel<DEEPLINK> =
        PlaceholderCard<DEEPLINK>()
}
