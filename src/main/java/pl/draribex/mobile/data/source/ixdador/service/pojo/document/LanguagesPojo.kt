package pl.draribex.mobile.data.source.ixdador.service.pojo.document

import com.squareup.moshi.Json

data class LanguagesPojo(
    @field:Json(name = "SUBTITLE") val subtitles: List<String>,
    @field:Json(name = "SOUNDTRACK") val soudtrack: List<String>
)
