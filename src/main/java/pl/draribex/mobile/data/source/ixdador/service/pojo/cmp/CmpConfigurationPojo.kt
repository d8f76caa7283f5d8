/*
 * Wraps one non-null string read from the JSON key "text".
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.cmp

import com.squareup.moshi.Json

data class CmpConfigurationPojo(
    @Json(name = "text") val text: String
)
