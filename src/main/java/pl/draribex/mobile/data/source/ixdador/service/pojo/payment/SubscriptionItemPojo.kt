/*
 * Holds one subscription's price, duration, product, status strings and its charge, failure,
 * creation and cancellation times; every field is nullable and has no default.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.payment

import org.threeten.bp.ZonedDateTime

data class SubscriptionItemPojo(
    val id: Int?,
    val price: Int?,
    val duration: Long?,
    val product: ProductPojo?,
    val status: String?,
    val cancelReason: String?,
    val channel: String?,
    val nextChargeAt: ZonedDateTime?,
    val lastFailAttemptAt: ZonedDateTime?,
    val createdAt: ZonedDateTime?,
    val cancelledAt: ZonedDateTime?,
)
