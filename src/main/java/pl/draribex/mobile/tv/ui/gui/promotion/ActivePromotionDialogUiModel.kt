/*
 * Holds the promotion dialog text; hasPromotion tells whether an active promotion exists.
 */
package pl.draribex.mobile.tv.ui.gui.promotion

data class ActivePromotionDialogUiModel(
    val hasPromotion: Boolean,
    val dialogTitle: String = "",
    val promotionName: String = "",
    val promotionDescription: String = "",
    val promotionDuration: String = ""
)
