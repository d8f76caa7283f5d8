package cardstyle

/**
 * The look of a card's supporting text, chosen by supportingTextModifier.
 */
enum class SupportingTextStyle {
    DEFAULT
}
