package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * A scriptwriter of an item's "scriptwriters" list; the converters read only name.
 */
data class ProductScriptWriterPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
