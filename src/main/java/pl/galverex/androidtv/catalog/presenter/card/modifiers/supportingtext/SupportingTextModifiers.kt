package pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext

import card.modifiers.SupportingTextModifier
import cardstyle.SupportingTextStyle

/**
 * The supporting text chain for the given style; DEFAULT is padding, subtitle, title and lock icon.
 */
fun supportingTextModifier(style: SupportingTextStyle): SupportingTextModifier = when (style) {
    SupportingTextStyle.DEFAULT -> SupportingTextModifier.chain
}
