package pl.draribex.mobile.data.source.ixdador.service.pojo

import com.squareup.moshi.Json
import pl.draribex.mobile.data.source.ixdador.service.pojo.platform.PlatformTypePojo

/**
 * One entry of an item's "platforms" list; the converters map name to a DeviceType.
 */
data class PlatformPojo(
    @Json(name = "name") val name: PlatformTypePojo = PlatformTypePojo.ANDROID_TV
)
