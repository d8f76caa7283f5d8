package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * A director of an item's "directors" list; the converters read only name.
 */
data class ProductDirectorPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
