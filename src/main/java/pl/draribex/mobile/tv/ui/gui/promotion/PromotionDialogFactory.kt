/*
 * Turns a Promotion into dialog text and supplies a fallback model for when none is active. The
 * fallback has hasPromotion false and leaves dialogTitle and promotionDuration empty. All text
 * comes from AppResources.
 */
package pl.draribex.mobile.tv.ui.gui.promotion

import app.model.Promotion
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import app.res.StringIds

object PromotionDialogFactory {

    /**
     * Built once, when the object is first accessed, so its texts come from the resources loaded
     * at that moment.
     */
    val defaultModel =
        ActivePromotionDialogUiModel(
            false,
            promotionName = AppResources.getText(StringIds.no_active_promotion_title),
            promotionDescription = AppResources.getText(StringIds.no_active_promotion_description)
        )

    /**
     * Since and till are each formatted as Availability raw data and put into the duration
     * template in that order; dialogTitle stays empty.
     */
    fun toUiModel(promotion: Promotion) = ActivePromotionDialogUiModel(
        hasPromotion = true,
        promotionName = promotion.name,
        promotionDescription = promotion.description,
        promotionDuration = AppResources.getFormattedText(
            StringIds.active_promotion_duration_template,
            MetadataFormatter.formatRawData(AppResources.resources, UiRawData.Availability(promotion.since)),
            MetadataFormatter.formatRawData(AppResources.resources, UiRawData.Availability(promotion.till))
        )
    )
}
