/*
 * Supplies a default ratio and a list of known ratios, and looks up a ratio by its exact width and
 * height.
 */
package app.aspect

interface AspectRatioProvider {
    val default: AspectRatio

    val all: List<AspectRatio>

    fun findOrDefault(width: Int, height: Int): AspectRatio {
        // Matching needs both values equal, so 2x2 is not 1:1; any miss returns default.
        return all.firstOrNull { it.width == width && it.height == height } ?: default
    }
}
