/*
 * Records one purchase with its channel, price, status and optional dates, around a product.
 */
package app.payment

import playback.Content2
import org.threeten.bp.ZonedDateTime

data class PaymentItem(
    val active: Boolean,
    val channel: Channel,
    val createdAt: ZonedDateTime?,
    val id: Int,
    val price: Int,
    val product: PaymentProduct,
    val since: ZonedDateTime?,
    val status: Status,
    val till: ZonedDateTime?
) {
    /**
     * Season products with a title become "S2 | Show" for season "S2" of serial "Show". An empty
     * season title gives just "Show". Both cases throw if serial is null.
     */
    fun getTitle(): String = if (product.type == Content2.ContentType.SEASON)
        if (product.title.isNotEmpty()) getLabel() else product.serial!!.title
    else product.title

    fun getLabel(): String {
        return "${product.title} | ${product.serial!!.title}"
    }
}
