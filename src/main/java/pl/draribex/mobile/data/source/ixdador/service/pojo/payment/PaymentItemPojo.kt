/*
 * One payment entry with its product, price, status and since/till window; any field may be null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.payment

import org.threeten.bp.ZonedDateTime

data class PaymentItemPojo(
    val id: Int?,
    val active: Boolean?,
    val channel: String?,
    val createdAt: ZonedDateTime?,
    val price: Int?,
    val product: ProductPojo?,
    val since: ZonedDateTime?,
    val status: String?,
    val till: ZonedDateTime?,
)
