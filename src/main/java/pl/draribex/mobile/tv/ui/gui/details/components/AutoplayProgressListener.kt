/*
 * Sizes the autoplay progress indicator to the button after a layout pass, then unregisters itself
 * so this runs only once.
 */
package pl.draribex.mobile.tv.ui.gui.details.components

import android.view.ViewTreeObserver
import app.databinding.AutoplayButtonBinding
import app.utils.DimensionUtils
import pl.draribex.mobile.tv.utils.TickingCountDownTimer

class AutoplayProgressListener(private val binding: AutoplayButtonBinding, private val countDownTimer: TickingCountDownTimer) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The track covers the button's visible height, its measured height minus both insets,
        // e.g. 72 - 8 - 8 = 56 px.
        binding.progressIndicator.trackThickness =
            binding.actionButton.measuredHeight - binding.actionButton.insetBottom - binding.actionButton.insetTop
        binding.progressIndicator.trackCornerRadius = DimensionUtils.dpToPx(24)
        // Max matches the countdown length in millis, so onTick's max minus remaining time fills
        // 0..max.
        binding.progressIndicator.max = countDownTimer.millisInFuture.toInt()
        binding.actionButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
