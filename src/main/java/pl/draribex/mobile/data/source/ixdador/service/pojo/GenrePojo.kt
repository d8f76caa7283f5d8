/*
 * Maps a genre from JSON; each @Json name matches its property name exactly.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import com.squareup.moshi.Json

class GenrePojo {

    @Json(name = "id")
    internal var id: Int? = null

    @Json(name = "key")
    internal var key: String? = null

    @Json(name = "name")
    internal var name: String? = null
}
