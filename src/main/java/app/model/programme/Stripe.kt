/*
 * Pairs a path with a list of timestamp values.
 */
package app.model.programme

data class Stripe(
    val timestamps: List<Long>,
    val path: String,
)
