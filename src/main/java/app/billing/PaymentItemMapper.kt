/*
 * Turns a paged PaymentItemPojo response into a Pagination of PaymentItem. pojoToDomain copies the
 * meta counters and hands the list to mapItems, which maps each item through mapProduct;
 * mapProduct calls mapSerial only for season products. Missing optional fields become 0, false or
 * empty strings. A null item id, product or product id, or a season without a serial, throws a
 * NullPointerException and aborts the whole page.
 */
package app.billing

import app.mapping.ModelMapper
import app.model.Pagination
import app.payment.Channel
import app.payment.PaymentItem
import app.payment.PaymentProduct
import app.payment.SerialProduct
import app.payment.Status
import playback.Content2.ContentType
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.PaymentItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.ProductPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.SerialPojo

object PaymentItemMapper : ModelMapper<Void?, PaginationPojo<PaymentItemPojo>, Pagination<PaymentItem>> {

    /**
     * Adds nothing to the ModelMapper default and only forwards to it.
     */
    override fun toDomain(entity: Void?): Pagination<PaymentItem> {
        return super.toDomain(entity)
    }

    override fun pojoToDomain(pojoModel: PaginationPojo<PaymentItemPojo>): Pagination<PaymentItem> {
        return Pagination(
            firstResult = pojoModel.meta.firstResult,
            maxResults = pojoModel.meta.maxResults,
            totalCount = pojoModel.meta.totalCount,
            items = mapItems(pojoModel.items),
        )
    }

    /**
     * The output keeps the input's order and size, one PaymentItem per pojo. Channel and status
     * pass through orEmpty first, so their fromName lookups never receive null.
     */
    fun mapItems(items: List<PaymentItemPojo>): List<PaymentItem> = items.map { item ->
        PaymentItem(
            active = item.active ?: false,
            channel = Channel.fromName(item.channel.orEmpty()),
            createdAt = item.createdAt,
            id = item.id!!,
            price = item.price ?: 0,
            product = mapProduct(item.product!!),
            since = item.since,
            status = Status.fromName(item.status.orEmpty()),
            till = item.till,
        )
    }

    /**
     * The type is resolved once and used twice: for the type field and for the SEASON check that
     * decides whether serial is mapped or left null.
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
        // Fails fast: a season product whose pojo has no serial throws here instead of producing a
        // SerialProduct.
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
