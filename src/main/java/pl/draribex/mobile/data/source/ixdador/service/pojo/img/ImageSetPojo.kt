/*
 * Holds image lists for three aspect ratios; the @Json names map JSON keys such as "16x9", which
 * are not valid Kotlin identifiers.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.img

import com.squareup.moshi.Json

class ImageSetPojo {
    @Json(name = "1x1")
    internal var images1x1: List<ImagePojo>? = null

    @Json(name = "16x9")
    internal var images16x9: List<ImagePojo>? = null

    @Json(name = "3x4")
    internal var images3x4: List<ImagePojo>? = null
}
