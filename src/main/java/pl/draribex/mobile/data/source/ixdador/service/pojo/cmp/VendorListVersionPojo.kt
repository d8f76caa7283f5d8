/*
 * Holds the "vendorListVersion" JSON value as a non-null Long.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.cmp

import com.squareup.moshi.Json

data class VendorListVersionPojo(
    @Json(name = "vendorListVersion") val vendorListVersion: Long
)
