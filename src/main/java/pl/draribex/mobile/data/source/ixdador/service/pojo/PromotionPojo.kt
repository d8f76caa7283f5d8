/*
 * A promotion's name and description with its since and till times; any of the four may be null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import org.threeten.bp.ZonedDateTime

data class PromotionPojo(
    val name: String?,
    val description: String?,
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
)
