package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * A country of an item's "countries" list; the converters read only name.
 */
data class CountryPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
