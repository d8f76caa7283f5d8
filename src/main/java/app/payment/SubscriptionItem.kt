/*
 * Subscription record with a product and billing timestamps, plus helpers that build its display
 * title.
 */
package app.payment

import playback.Content2.ContentType
import org.threeten.bp.ZonedDateTime

data class SubscriptionItem(
    val id: Int,
    val price: Int,
    val duration: Long,
    val product: PaymentProduct,
    val status: String,
    val cancelReason: String,
    val channel: String,
    val nextChargeAt: ZonedDateTime?,
    val lastFailAttemptAt: ZonedDateTime?,
    val createdAt: ZonedDateTime?,
    val cancelledAt: ZonedDateTime?
) {
    fun describeProduct(): String {
        // Requires a non-null serial; e.g. "Season 2" and "Show" give "Season 2 | Show".
        return "${product.title} | ${product.serial!!.title}"
    }

    fun getDisplayTitle(): String {
        // Only SEASON products use the series title; other types show the product title alone.
        return when (product.type) {
            ContentType.SEASON -> {
                // An empty season title falls back to the series title alone, which also needs a
                // non-null serial.
                if (product.title.length > 0) {
                    return describeProduct()
                } else {
                    return product.serial!!.title
                }
            }
            else -> product.title
        }
    }
}
