/*
 * Decides which search items this provider handles: accepts is true only for a ProductItem whose
 * items list is non-empty, so products with no items are refused.
 */
package pl.draribex.mobile.tv.ui.gui.search.external.product

import shared.app.base.domain.model.search.SearchItem
import model.catalog.ProductItem
import shared.app.base.ui.gui.search.external.provider.SearchContentProvider

class VodSearchContentProvider : SearchContentProvider() {
    override fun accepts(item: SearchItem): Boolean {
        return item is ProductItem && item.items.isNotEmpty()
    }

}
