/*
 * Builds an alpha-highlight shimmer whose base is fully transparent and whose highlight is half
 * opaque.
 */
package card.modifiers

import com.facebook.shimmer.Shimmer

fun createShimmer(): Shimmer {
    return Shimmer.AlphaHighlightBuilder().setBaseAlpha(0f)
        .setDuration(1000L)
        .setHighlightAlpha(0.5f)
        .setWidthRatio(1.5f)
        .build()
}
