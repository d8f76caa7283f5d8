package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import time.DateTime

/**
 * since and till are DateTime bounds, and any field may be null.
 */
class DisplaySchedulePojo {

    @Json(name = "active")
    var active: Boolean? = null

    @Json(name = "since")
    var since: DateTime? = null

    @Json(name = "tenant")
    var tenant: String? = null

    @Json(name = "till")
    var till: DateTime? = null

    @Json(name = "type")
    var type: String? = null
}
