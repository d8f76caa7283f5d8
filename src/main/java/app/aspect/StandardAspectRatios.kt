/*
 * Provides six fixed ratios, portrait and landscape, with 1:1 as default; both getters build new
 * instances on every read.
 */
package app.aspect

class StandardAspectRatios : AspectRatioProvider {
    override val default: AspectRatio
        get() = AspectRatio(1, 1)

    override val all: List<AspectRatio>
        get() = listOf(
            AspectRatio(1, 1),
            AspectRatio(3, 4),
            AspectRatio(4, 3),
            AspectRatio(16, 9),
            AspectRatio(9, 16),
            AspectRatio(21, 9),
        )
}
