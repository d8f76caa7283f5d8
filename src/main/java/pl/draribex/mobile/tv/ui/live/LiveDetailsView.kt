/*
 * A constraint-layout panel for a running broadcast. It holds a progress bar, a badge, a time-left
 * line and a title. Callers push each value in through a setter, and the time-left text comes from
 * a translated template.
 */
package pl.draribex.mobile.tv.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WidgetLiveDetailsBinding
import kotlin.math.max
import kotlin.math.min
import pl.galverex.android.i18n.TranslationManager
import res.StringIds

class LiveDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetLiveDetailsBinding.inflate(LayoutInflater.from(context), this)

    fun setProgressValues(max: Int, value: Int) = with(binding) {
        // Max is set before progress, so the progress bar clamps the new value against the new
        // maximum and not the old one.
        progressBar.max = max
        progressBar.progress = value
    }

    fun setBadgeLabel(label: String) = with(binding) {
        liveBadge.setLabel(label)
    }

    fun setTimeLeft(timeSeconds: Int) {
        // Negative input is clamped to zero, so the label never shows a negative count.
        val patchedTime = min(max(timeSeconds, 0), Int.MAX_VALUE)
        // Rounds up to whole minutes: 61 seconds gives 61/60 ≈ 1.02, which becomes 2; 60 gives 1;
        // 0 gives 0.
        val timeMinutes = kotlin.math.ceil(patchedTime / 60.toDouble()).toInt()
        binding.apply {
            // The number replaces the {timeLeft} placeholder in the translated string; if the
            // translation lacks that placeholder, no number appears.
            timeLeft.text = TranslationManager.getStringById(StringIds.i18n_detail_time_left)
                .replace("{timeLeft}", timeMinutes.toString())
        }
    }

    fun setTitle(title: String) {
        binding.apply {
            this.title.text = title
        }
    }
}
