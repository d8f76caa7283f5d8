/*
 * Moshi maps an advisor's JSON id, name and rank onto nullable fields, and any key that is absent
 * stays null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class AdvisorPojo {

    @Json(name = "id")
    internal var id: Int? = null

    @Json(name = "name")
    internal var name: String? = null

    @Json(name = "rank")
    internal var rank: Int? = null
}
