/*
 * Immutable pair of nullable strings, iuid and scr, both defaulting to null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

data class EdgeFingerprintingPojo(
    val iuid: String? = null,
    val scr: String? = null,
)
