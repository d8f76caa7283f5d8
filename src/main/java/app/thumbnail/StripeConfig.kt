package app.thumbnail

/**
 * Layout of the preview stripes: frame size in pixels, frames per stripe, seconds between frames,
 * the stripe URL template with its "{timestamp}" placeholder, and an optional catch-up start
 * offset in milliseconds. The default, with no template, means no stripes are configured.
 */
data class StripeConfig(
    val width: Int,
    val height: Int,
    val count: Int,
    val interval: Int,
    val urlTemplate: String,
    val startOffset: Long? = null,
) {
    companion object {
        fun default(): StripeConfig = StripeConfig(
            width = 0,
            height = 0,
            count = 0,
            interval = 0,
            urlTemplate = "",
        )
    }
}
