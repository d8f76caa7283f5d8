/*
 * Pairs a nullable product id with a nullable zoned time limit.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import org.threeten.bp.ZonedDateTime

data class AvailableItemPojo(
    internal var productId: Long? = null,

    internal var availableTill: ZonedDateTime? = null,
)
