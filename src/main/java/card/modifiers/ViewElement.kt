/*
 * Leaf modifier element that pairs a layout resource id with bind and unbind callbacks for T
 * views.
 */
package card.modifiers

import android.view.View
import app.catalog.CatalogItemUiModel

class ViewElement<T: View>(
    val layoutResId: Int,
    override val bind: (T, CatalogItemUiModel<*>) -> Unit,
    override val unbind: (T) -> Unit
): Modifier.Element<T, CatalogItemUiModel<*>>
