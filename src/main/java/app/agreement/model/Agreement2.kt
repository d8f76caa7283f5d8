/*
 * Describes an agreement: its name, type, rank and whether it is obligatory.
 */
package app.agreement.model

data class Agreement(
    val id: Int,
    val name: String,
    val obligatory: Boolean,
    val rank: Int,
    val type: String
)
