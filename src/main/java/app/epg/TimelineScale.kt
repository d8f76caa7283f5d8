/*
 * Converts durations to timeline pixel offsets at a fixed pixels-per-hour rate.
 */
package app.epg

import android.content.Context
import pl.galverex.androidtv.catalog.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class TimelineScale(val pixelsPerHour: Int) {
    fun toPixels(timeMillis: Long): Int {
        // Divides by one hour in milliseconds as a float, so 90 minutes at 200 pixels per hour
        // rounds to 300.
        return ((timeMillis / hourMillis) * pixelsPerHour).roundToInt()
    }

    companion object {
        val hourMillis = TimeUnit.HOURS.toMillis(1).toFloat()

        fun getHourWidth(context: Context): Int {
            val halfHourWidth = context.resources.getDimensionPixelSize(R.dimen.epg_timeline_half_hour_width)
            return halfHourWidth * 2
        }
    }
}
