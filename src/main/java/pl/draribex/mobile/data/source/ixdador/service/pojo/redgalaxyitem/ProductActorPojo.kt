/*
 * An immutable actor record whose defaults (an id of Int.MIN_VALUE and an empty name and role)
 * fill in when no argument is supplied.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

data class ProductActorPojo(
    val id: Int = Int.MIN_VALUE,
    val name: String = "",
    val role: String = ""
)
