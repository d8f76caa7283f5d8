/*
 * Category record whose six string fields each map through Moshi's @Json to the JSON key of the
 * same name; all are nullable and internal, so only code in this module can read them.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.category

import com.squareup.moshi.Json

class MainCategoryPojo {
    @Json(name = "id")
    internal var id: String? = null

    @Json(name = "key")
    internal var key: String? = null

    @Json(name = "label")
    internal var label: String? = null

    @Json(name = "name")
    internal var name: String? = null

    @Json(name = "slug")
    internal var slug: String? = null

    @Json(name = "type")
    internal var type: String? = null
}
