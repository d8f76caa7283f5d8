/*
 * Turns payment offers into display price text. findPrice wraps the price of the schedule chosen
 * by selectSchedule, formatPrice renders that through MetadataFormatter with the app resources,
 * and formatProductPrice applies this only to ProgramInfo items.
 */
package pl.draribex.mobile.tv.ui.model

import app.payment.PaymentOffer
import payment.selectSchedule
import playback.PlaybackItem
import playback.ProgramInfo
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData

internal object PriceFormatter {
    fun formatPrice(paymentSchedules: List<PaymentOffer>) =
        findPrice(paymentSchedules)?.let { price ->
            MetadataFormatter
                .formatRawData(
                    AppResources.resources,
                    price
                ).toString()
        } ?: ""

    /**
     * Returns an empty string when hidePrice is set, when the item is not a ProgramInfo, or when
     * no schedule or price is found.
     */
    fun formatProductPrice(product: PlaybackItem, hidePrice: Boolean) =
        if (hidePrice) {
            ""
        } else {
            (product as? ProgramInfo)?.let { program ->
                formatPrice(program.sections)
            } ?: ""
        }

    fun findPrice(paymentSchedules: List<PaymentOffer>) =
        paymentSchedules.selectSchedule()?.price?.let { UiRawData.Price(it) }
}
