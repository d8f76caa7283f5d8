/*
 * Series information attached to a payment product, including its display flags.
 */
package app.payment

data class SerialProduct(
    val id: Int,
    val type: String,
    val title: String,
    val showSeasonNumber: Boolean,
    val showEpisodeNumber: Boolean,
    val slug: String
)
