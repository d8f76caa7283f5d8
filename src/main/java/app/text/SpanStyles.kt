package app.text

import androidx.annotation.ColorInt

/**
 * How SpanJoiner styles one part of the text it builds.
 */
sealed class SpanStyles {
    /** The part is appended as it is. */
    object Plain : SpanStyles()

    /** The part is drawn in the given colour. */
    data class Color(@ColorInt val color: Int) : SpanStyles()
}
