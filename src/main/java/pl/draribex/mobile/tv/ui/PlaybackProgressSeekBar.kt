/*
 * Changes how the parent seek bar formats text: durations appear as H:MM:SS or MM:SS, and during a
 * seek the position text follows the bar's own progress.
 */
package pl.draribex.mobile.tv.ui

import android.content.Context
import android.util.AttributeSet
import com.ixdador.ui.view.GalverexMediaSeekBar
import kotlin.math.abs

class PlaybackProgressSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GalverexMediaSeekBar(context, attributeSet, defStyleAttr) {

    /**
     * Treats the absolute value as seconds: 3725 gives 1:02:05 and 125 gives 02:05. A negative
     * input loses its sign.
     */
    override fun formatDuration(timeMs: Long): String {
        val totalSeconds = abs(timeMs)
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    override fun formatPosition(positionMs: Long): String {
        // While isInSeek() is true, this formats progress instead of positionMs.
        return if (isInSeek()) {
            super.formatPosition(progress.toLong())
        } else {
            super.formatPosition(positionMs)
        }
    }
}
