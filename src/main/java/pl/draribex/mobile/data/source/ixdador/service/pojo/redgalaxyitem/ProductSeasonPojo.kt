package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

/**
 * Holds a season's title, id, number and parent serial.
 */
class ProductSeasonPojo {
    @Json(name = "title")
    var title: String? = null

    var id: Int? = null

    /**
     * The JSON key "number" maps to seasonNumber.
     */
    @Json(name = "number")
    var seasonNumber: Int? = null

    var serial: ProductSeasonSerialPojo? = null
}
