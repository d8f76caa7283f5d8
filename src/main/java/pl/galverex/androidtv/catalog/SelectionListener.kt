/*
 * Single-method callback reporting when a catalog item becomes selected or deselected.
 */
package pl.galverex.androidtv.catalog

import app.catalog.CatalogItemUiModel

fun interface SelectionListener<DEEPLINK : Any?> {
    fun onItemSelectionChanged(item: CatalogItemUiModel<DEEPLINK>, isSelected: Boolean)
}
