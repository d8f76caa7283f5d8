package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * A tag of an item's "tags" list; the converters read only name.
 */
data class TagPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
