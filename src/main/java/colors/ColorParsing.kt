package colors

import android.graphics.Color
import logging.Logger

/**
 * Parses a colour string such as "#E6000000"; an unparsable string gives transparent (0).
 */
fun parseColorSafe(color: String): Int =
    try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Logger.error(e)
        Color.TRANSPARENT
    }
