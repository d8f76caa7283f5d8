/*
 * Offer record with a price, a list of prices, an optional validity window and label, and attached
 * agreement versions.
 */
package app.payment

import org.threeten.bp.ZonedDateTime

class PaymentOffer(
        val id: Long,
        val since: ZonedDateTime?,
        val till: ZonedDateTime?,
        val createdAt: Long,
        val type: String,
        val active: Boolean,
        val price: Int,
        val agreementVersion: List<AgreementVersion>,
        val label: String?,
        val prices: List<Int>
)
