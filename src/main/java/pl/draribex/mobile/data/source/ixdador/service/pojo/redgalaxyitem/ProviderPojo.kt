package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class ProviderPojo {
    @Json(name = "id")
    internal var id: Int? = null

    /**
     * key is a string, separate from the numeric id.
     */
    @Json(name = "key")
    internal var key: String? = null

    @Json(name = "name")
    internal var name: String? = null
}
