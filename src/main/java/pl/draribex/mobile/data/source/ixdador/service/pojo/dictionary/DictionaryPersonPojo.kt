package pl.draribex.mobile.data.source.ixdador.service.pojo.dictionary

import com.squareup.moshi.Json

/**
 * A person of an item's producers/composers lists; the converters read only name.
 */
data class DictionaryPersonPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
