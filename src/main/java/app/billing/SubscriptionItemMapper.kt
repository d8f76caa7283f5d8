/*
 * Turns a paged SubscriptionItemPojo response into a Pagination of SubscriptionItem, following the
 * same chain as PaymentItemMapper. pojoToDomain copies the meta counters, and mapItems maps each
 * item in order. mapProduct builds the product, and mapSerial runs only for seasons. A null
 * product or product id, or a season without a serial, throws a NullPointerException and fails the
 * entire page.
 */
package app.billing

import app.mapping.ModelMapper
import app.model.Pagination
import app.payment.PaymentProduct
import app.payment.SerialProduct
import app.payment.SubscriptionItem
import playback.Content2.ContentType
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.ProductPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.SerialPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.SubscriptionItemPojo

object SubscriptionItemMapper : ModelMapper<Void?, PaginationPojo<SubscriptionItemPojo>, Pagination<SubscriptionItem>> {
    override fun pojoToDomain(pojoModel: PaginationPojo<SubscriptionItemPojo>): Pagination<SubscriptionItem> {
        return Pagination(
            firstResult = pojoModel.meta.firstResult,
            maxResults = pojoModel.meta.maxResults,
            totalCount = pojoModel.meta.totalCount,
            items = mapItems(pojoModel.items)
        )
    }

    /**
     * Unlike PaymentItemMapper, a missing id becomes -1 instead of throwing. Status, channel and
     * cancelReason stay plain strings rather than going through fromName lookups. The timestamp
     * fields are passed through without defaults, so nulls stay null.
     */
    fun mapItems(items: List<SubscriptionItemPojo>): List<SubscriptionItem> = items.map { item ->
        SubscriptionItem(
            id = item.id ?: -1,
            price = item.price ?: 0,
            duration = item.duration ?: 0L,
            product = mapProduct(item.product!!),
            status = item.status.orEmpty(),
            cancelReason = item.cancelReason.orEmpty(),
            channel = item.channel.orEmpty(),
            nextChargeAt = item.nextChargeAt,
            lastFailAttemptAt = item.lastFailAttemptAt,
            createdAt = item.createdAt,
            cancelledAt = item.cancelledAt,
        )
    }

    /**
     * This matches PaymentItemMapper.mapProduct field for field. The two mappers give equal
     * PaymentProduct values for the same pojo only as long as both are changed together.
     */
    fun mapProduct(product: ProductPojo): PaymentProduct {
        val type = ContentType.fromName(product.type.orEmpty())
        return PaymentProduct(
            id = product.id!!,
            active = product.active ?: false,
            duration = product.duration ?: 0,
            hd = product.hd ?: false,
            lead = product.lead.orEmpty(),
            rating = product.rating ?: 0,
            ratingEmbedded = product.ratingEmbedded ?: false,
            since = product.since,
            slug = product.slug.orEmpty(),
            till = product.till,
            title = product.title.orEmpty(),
            type = type,
            uhd = product.uhd ?: false,
            year = product.year ?: 0,
            coverImageUri = product.images?.get16x9() ?: "",
            serial = if (type == ContentType.SEASON) mapSerial(product.serial) else null,
        )
    }

    fun mapSerial(serial: SerialPojo?): SerialProduct {
        // A null serial throws here. mapProduct calls this only when the type is SEASON.
        serial!!
        return SerialProduct(
            id = serial.id ?: 0,
            type = serial.type.orEmpty(),
            title = serial.title.orEmpty(),
            showSeasonNumber = serial.showSeasonNumber ?: false,
            showEpisodeNumber = serial.showEpisodeNumber ?: false,
            slug = serial.slug.orEmpty(),
        )
    }
}
