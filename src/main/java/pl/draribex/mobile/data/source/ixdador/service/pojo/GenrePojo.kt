package pl.draribex.mobile.data.source.ixdador.service.pojo

import com.squareup.moshi.Json

class GenrePojo {

    @Json(name = "id")
    internal val id: Int? = null

    @Json(name = "key")
    internal val key: String? = null

    @Json(name = "name")
    internal val name: String? = null
}
