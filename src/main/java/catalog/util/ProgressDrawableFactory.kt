/*
 * Builds a themed circular spinner that starts animating after a delay once shown and stops when
 * hidden.
 */
package catalog.util

import android.content.Context
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.color.MaterialColors
import pl.galverex.androidtv.catalog.AttrRes

internal object ProgressDrawableFactory {

    fun createProgressDrawable(context: Context): CircularProgressDrawable {
        return ProgressDrawable(context).apply {
            setStrokeWidth(5.0f)
            setCenterRadius(30.0f)
            // getColor with a message throws if the theme cannot resolve colorSecondary.
            setColorSchemeColors(MaterialColors.getColor(context, AttrRes.colorSecondary, "Incorrect attribute"))
        }
    }

    class ProgressDrawable(context: Context) : CircularProgressDrawable(context) {

        /**
         * Bound to the main looper, so the start runnable runs on the UI thread.
         */
        private val handler = Handler(context.mainLooper)

        override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
            // Acts only on a real visibility change or a forced restart, so repeated
            // same-visibility calls without restart post nothing.
            if (isVisible != visible || restart) {
                if (visible) {
                    handler.postDelayed(
                        startRunnable,
                        START_DELAY_MS
                    )
                } else {
                    // Hiding within 200 ms cancels the pending start, so brief loads show no
                    // animation.
                    handler.removeCallbacks(startRunnable)
                    stop()
                }
            }
            return super.setVisible(visible, restart)
        }

        private val startRunnable: Runnable = Runnable {
            start()
        }

        companion object {
            // Delay before the animation starts once the drawable becomes visible
            private const val START_DELAY_MS = 200L
        }
    }
}
