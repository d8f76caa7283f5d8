/*
 * Parcelable payment-screen configuration holding title, lead, duration, optional discounted price
 * and agreements, plus the SKU, item, schedule, price and discount flag used for purchasing.
 */
package pl.draribex.mobile.tv.ui.gui.details.payment

import kotlinx.parcelize.Parcelize
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig

@Parcelize
data class GooglePaymentFragmentViewConfig(
    val title: String,
    val lead: String,
    val purchaseDuration: Long,
    val discountedPrice: Int?,
    val agreements: List<AgreementUI>?,
    val priceProductSku: String,
    val itemId: Int,
    val paymentScheduleId: Int,
    val price: Int,
    val isDiscount: Boolean,
    val type: String,
    val category: String
) : ViewConfig()
