/*
 * Creates the app's circular loading spinner with a fixed stroke width, a fixed radius and the
 * theme's colorSecondary. The subclass ties the animation to visibility. Becoming visible
 * schedules a start 200 ms later on the main looper. Becoming hidden cancels that start and stops
 * the spinner, so brief flashes of visibility never animate.
 */
package pl.draribex.mobile.tv.utils

import android.content.Context
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.res.R

object ProgressDrawableFactory {
    fun createProgressDrawable(context: Context): CircularProgressDrawable {
        return AutoStartingProgressDrawable(context).apply {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            // The string is only the message used if colorSecondary cannot be resolved from the
            // theme.
            setColorSchemeColors(com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSecondary, "Incorrect attribute"))
        }
    }

    class AutoStartingProgressDrawable(context: Context) : CircularProgressDrawable(context) {
        /**
         * The handler uses the context's main looper, so the delayed start runs on the UI thread.
         */
        private val handler = Handler(context.mainLooper)
        private val startRunnable = Runnable {
            start()
        }

        override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
            when {
                // Only an actual change in visibility, or an explicit restart, schedules or
                // cancels anything. Repeated calls with the same state do nothing.
                isVisible != visible || restart ->
                    if (visible) {
                        // Start the animation only after a short delay
                        handler.postDelayed(startRunnable, 200)
                    } else {
                        // The pending start is removed first, so a drawable hidden within 200 ms
                        // never begins animating.
                        handler.removeCallbacks(startRunnable)
                        stop()
                    }
            }
            // The superclass is called after the handling above so that isVisible still holds the
            // old state during the comparison.
            return super.setVisible(visible, restart)
        }

        companion object
    }
}
