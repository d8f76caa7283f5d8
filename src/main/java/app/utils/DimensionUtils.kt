package app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, at the system display density.
 */
object DimensionUtils {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getPixelFromDP(dp: Int): Int = dpToPx(dp)
}
