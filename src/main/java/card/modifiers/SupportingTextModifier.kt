/*
 * Declares the chainable supporting-text modifier: then wraps this modifier and another in a
 * ChainedSupportingTextModifier, and the companion acts as the empty modifier while also holding a
 * default chain.
 */
package card.modifiers

import android.view.View
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withDefaultPadding
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withLockIcon
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withSubtitleText
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.withTitleText

interface SupportingTextModifier: Modifier {
    /**
     * Chaining onto the empty Modifier companion returns this unchanged, so no needless wrapper is
     * created.
     */
    fun then(other: Modifier): SupportingTextModifier = if (other === Modifier) this
    else ChainedSupportingTextModifier(this, other)

    companion object: SupportingTextModifier {
        val chain: SupportingTextModifier = withDefaultPadding().withSubtitleText().withTitleText().withLockIcon()

        // Folding the empty modifier yields initial, so it contributes no elements.
        override fun <R> fold(initial: R, operation: (R, Modifier.Element<View, CatalogItemUiModel<*>>) -> R): R {
            return initial
        }
    }
}
