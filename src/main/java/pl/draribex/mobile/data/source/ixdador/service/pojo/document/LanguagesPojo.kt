/*
 * Reads the "SUBTITLE" and "SOUNDTRACK" JSON arrays into two non-null string lists.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.document

import com.squareup.moshi.Json

data class LanguagesPojo(
    @Json(name = "SUBTITLE") val subtitles: List<String>,
    @Json(name = "SOUNDTRACK") val soudtrack: List<String>
)
