/*
 * Builds a circular progress spinner in the theme's secondary color. Its animation starts 200 ms
 * after it becomes visible and stops at once when it is hidden, so a spinner shown only briefly
 * never spins.
 */
package pl.galverex.preview

import android.content.Context
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.color.MaterialColors

internal object SpinnerDrawableFactory {
    fun createSpinnerDrawable(context: Context): CircularProgressDrawable {
        return SpinnerDrawable(context).apply {
            setStrokeWidth(5f)
            centerRadius = 30f
            setColorSchemeColors(MaterialColors.getColor(context, R.attr.colorSecondary, "Incorrect attribute"))
        }
    }

    private class SpinnerDrawable(context: Context) : CircularProgressDrawable(context) {
        private val handler = Handler(context.mainLooper)
        private val startRunnable = Runnable { start() }
        
        override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
            // Only a real visibility change or a forced restart reschedules. Hiding removes any
            // pending start, so a spinner hidden within 200 ms never starts.
            if (isVisible != visible || restart) {
                if (visible) {
                    handler.postDelayed(startRunnable, 200L)
                } else {
                    handler.removeCallbacks(startRunnable)
                    stop()
                }
            }
            return super.setVisible(visible, restart)
        }
    }
}
