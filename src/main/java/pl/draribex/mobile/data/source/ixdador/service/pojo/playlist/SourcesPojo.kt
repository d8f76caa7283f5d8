/*
 * Holds a playlist's stream source lists, read from the DASH, DASH_HEVC and MP4 keys.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json

class SourcesPojo {
    @Json(name = "DASH")
    var dashSources: List<DashSourcePojo>? = null

    @Json(name = "DASH_HEVC")
    var dashHevcSources: List<DashSourcePojo>? = null

    /**
     * MP4 entries also use DashSourcePojo as their element type.
     */
    @Json(name = "MP4")
    var mp4Sources: List<DashSourcePojo>? = null
}
