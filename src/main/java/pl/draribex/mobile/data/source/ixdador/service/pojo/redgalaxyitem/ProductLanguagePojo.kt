package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * An audio track or subtitle of an item: the language code and, for audio, its type (LECTOR,
 * DUBBING, ORIGINAL, AUDIO_DESCRIPTION).
 */
data class ProductLanguagePojo(
    @Json(name = "language") val language: String? = null,
    @Json(name = "type") val type: String? = null
)
