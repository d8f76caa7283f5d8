package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * since and till are ZonedDateTime bounds, and any field may be null.
 */
class DisplaySchedulePojo {

    @Json(name = "active")
    var active: Boolean? = null

    @Json(name = "since")
    var since: ZonedDateTime? = null

    @Json(name = "tenant")
    var tenant: String? = null

    @Json(name = "till")
    var till: ZonedDateTime? = null

    @Json(name = "type")
    var type: String? = null
}
