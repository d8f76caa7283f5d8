/*
 * Immutable agreement record with an id, name, obligatory flag, rank and type.
 */
package app.payment

data class Agreement(
    val id: Int,
    val name: String,
    val obligatory: Boolean,
    val rank: Int,
    val type: String
)
