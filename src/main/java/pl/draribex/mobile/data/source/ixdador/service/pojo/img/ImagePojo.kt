package pl.draribex.mobile.data.source.ixdador.service.pojo.img

import com.squareup.moshi.Json

/**
 * One image of an ImageSetPojo ratio list; templateUrl, when present, wins over url.
 */
data class ImagePojo(
    @Json(name = "url") val url: String? = null,
    @Json(name = "templateUrl") val templateUrl: String? = null
)
