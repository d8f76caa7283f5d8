package card.modifiers

import android.view.View
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.progressBar
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.progressVisibility
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.shimmerImage
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.withMediaChips

/**
 * A [Modifier] that can be chained with [then].
 */
interface MediaModifier: Modifier {
    /**
     * Chaining with the base empty Modifier returns this unwrapped. The match is by identity, so
     * any other empty modifier still adds a wrapper that visits nothing.
     */
    fun then(other: Modifier): MediaModifier = if (other === Modifier) this
    else ChainedMediaModifier(this, other)

    /**
     * The empty [MediaModifier]; [chain] holds the default media modifiers built on it.
     */
    companion object: MediaModifier {
        // Built on this empty modifier, so folding the chain visits only the elements the wrapping
        // calls add.
        private val chain: MediaModifier = shimmerImage()
            .progressBar()
            .progressVisibility()
            .withMediaChips()

        // The empty modifier visits nothing, so initial comes back unchanged.
        override fun <R> fold(initial: R, operation: (R, Modifier.Element<View, CatalogItemUiModel<*>>) -> R): R {
            return initial
        }
    }
}
