/*
 * Chains two modifiers so that folding walks outer's elements before inner's.
 */
package card.modifiers

import android.view.View
import app.catalog.CatalogItemUiModel

class ChainedSupportingTextModifier(
    private val outer: Modifier,
    private val inner: Modifier
) : SupportingTextModifier {

    override fun <R> fold(initial: R, operation: (R, Modifier.Element<View, CatalogItemUiModel<*>>) -> R): R {
        // Outer folds first, so a.then(b).then(c) visits a, b, then c.
        return inner.fold(outer.fold(initial, operation), operation)
    }
}
