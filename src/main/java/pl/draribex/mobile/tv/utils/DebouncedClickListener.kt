/*
 * Click listener that drops clicks arriving less than intervalMillis after the last accepted
 * click, measured with the elapsedRealtime clock.
 */
package pl.draribex.mobile.tv.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: () -> Unit,
    private val intervalMillis: Long
): View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()

        // With an interval of 1000, a click at 5000 ms is accepted and a click at 5600 ms is
        // ignored. Ignored clicks do not move lastClickTime, so a click at 6000 ms is accepted.
        if (currentTime - lastClickTime < intervalMillis) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        action()
    }
}
