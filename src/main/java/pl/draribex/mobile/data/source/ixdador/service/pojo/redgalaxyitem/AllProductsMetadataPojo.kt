/*
 * Carries the totalCount that comes with a product listing.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class AllProductsMetadataPojo {
    @Json(name = "totalCount")
    internal var totalCount: Int? = null
}
