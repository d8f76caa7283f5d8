/*
 * Moshi maps an agreement's id, name, rank and type onto nullable fields, and AgreementVersionPojo
 * nests it.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class AgreementPojo {

    @Json(name = "id")
    internal var id: Int? = null

    @Json(name = "name")
    internal var name: String? = null

    /**
     * A Boolean? has three states: true, false, or null when the key is absent.
     */
    @Json(name = "obligatory")
    internal var obligatory: Boolean? = null

    @Json(name = "rank")
    internal var rank: Int? = null

    @Json(name = "type")
    internal var type: String? = null
}
