package pl.galverex.androidtv.catalog.presenter.card

import card.modifiers.SupportingTextModifier

/**
 * Supporting text chains for catalog cards.
 */
object CardSupportingText {
    /**
     * Padding, subtitle, title and lock icon.
     */
    fun standard(): SupportingTextModifier = SupportingTextModifier.chain
}
