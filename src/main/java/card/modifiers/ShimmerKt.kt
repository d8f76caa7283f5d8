package card.modifiers

import card.modifiers.Shimmer

/**
 * Builds a new Shimmer on each call with these fixed settings.
 */
fun createShimmer(): Shimmer {
    return Shimmer.a_3().f(0f)
        .j(1000L)
        .n(0.5f)
        .u(1.5f)
        .a()
}
