package colors

import android.graphics.Color

/**
 * The colour a recommendation carries as a string such as "#E6000000"; a null, blank or
 * unparsable string gives defaultColor.
 */
fun String?.colorFromRecommendation(defaultColor: Int): Int =
    if (isNullOrBlank()) defaultColor
    else try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
