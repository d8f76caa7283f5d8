/*
 * Leaf element targeting a ViewGroup, carrying an inflate function from the group to a View plus
 * bind and unbind callbacks.
 */
package card.modifiers

import android.view.View
import android.view.ViewGroup
import app.catalog.CatalogItemUiModel

class ViewGroupElement(
    val inflate: (ViewGroup) -> View,
    override val bind: (ViewGroup, CatalogItemUiModel<*>) -> Unit,
    override val unbind: (ViewGroup) -> Unit
): Modifier.Element<ViewGroup, CatalogItemUiModel<*>>
