/*
 * Holds a stripe height and width, with DEFAULT setting both to zero.
 */
package app.model.programme

data class StripesConfig(
    val stripeHeight: Int,
    val stripeWidth: Int,
) {
    companion object {
        val DEFAULT: StripesConfig = StripesConfig(
            stripeHeight = 0,
            stripeWidth = 0,
        )
    }
}
