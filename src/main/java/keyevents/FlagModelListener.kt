/*
 * Single-method callback that reports a focus change together with its catalog model.
 */
package keyevents

import app.catalog.CatalogItemUiModel

fun interface FlagModelListener {
    fun onFocusChanged(hasFocus: Boolean, model: CatalogItemUiModel<*>)

}
