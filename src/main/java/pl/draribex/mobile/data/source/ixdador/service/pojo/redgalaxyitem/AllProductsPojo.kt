/*
 * Wraps one product listing: its items plus a meta block that carries totalCount.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class AllProductsPojo {
    @Json(name = "items")
    internal var items: List<IxdaDorItemPojo>? = null

    @Json(name = "meta")
    internal var meta: AllProductsMetadataPojo? = null
}
