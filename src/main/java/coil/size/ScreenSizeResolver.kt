/*
 * Resolves a square size from the screen's longer side, so rotating the device gives the same
 * result; equality follows the context.
 */
package coil.size

import android.content.Context

/**
 * A resolver that computes the size of a device's screen.
 */
internal class ScreenSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Example: a 1080 by 2400 pixel screen yields 2400 for both sides.
        val size = Dimension(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(size, size)
    }

    override fun equals(other: Any?) = this === other || (other is ScreenSizeResolver && context == other.context)

    override fun hashCode() = context.hashCode()
}
