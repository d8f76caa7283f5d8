package card.modifiers

import android.view.View
import app.catalog.CatalogItemUiModel

/**
 * A chain of [Element]s that bind a [CatalogItemUiModel] to the views of a card.
 */
interface Modifier {
    /**
     * Visits every Element in chain order, threading the accumulator through operation.
     */
    fun <R> fold(initial: R, operation: (R, Element<View, CatalogItemUiModel<*>>) -> R): R

    interface Element<T: View, R: CatalogItemUiModel<*>>: Modifier {
        val bind: (T, R) -> Unit
        val unbind: (T) -> Unit

        /**
         * A single element visits only itself. The cast widens T to View, so operation must pass
         * each element views of its own type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <R2> fold(
            initial: R2,
            operation: (R2, Element<View, CatalogItemUiModel<*>>) -> R2
        ): R2 = operation(initial, this as Element<View, CatalogItemUiModel<*>>)
    }

    /**
     * The empty modifier: folding it returns the initial value unchanged.
     */
    companion object: Modifier {
        override fun <R> fold(
            initial: R,
            operation: (R, Element<View, CatalogItemUiModel<*>>) -> R
        ): R = initial
    }
}
