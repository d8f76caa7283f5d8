package pl.draribex.mobile.data.source.ixdador.service.pojo.payment

import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.ImageSetPojo

/**
 * The product of a payment or subscription. Every field is nullable.
 */
data class ProductPojo(
    val id: Int?,
    val type: String?,
    val title: String?,
    val lead: String?,
    val slug: String?,
    val active: Boolean?,
    val duration: Int?,
    val hd: Boolean?,
    val uhd: Boolean?,
    val rating: Int?,
    val ratingEmbedded: Boolean?,
    val year: Int?,
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val images: ImageSetPojo?,
    val serial: SerialPojo?,
)
