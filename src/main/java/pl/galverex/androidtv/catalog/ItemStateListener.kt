/*
 * Callbacks for catalog item focus changes and item updates.
 */
package pl.galverex.androidtv.catalog

import app.catalog.CatalogItemUiModel

interface ItemStateListener {
    fun onItemFocusChanged(isFocused: Boolean, item: CatalogItemUiModel<*>)
    fun onItemUpdated(item: CatalogItemUiModel<*>)
}
