package pl.draribex.mobile.tv.ui.gui.details.components

import android.animation.StateListAnimator
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.AutoplayButtonBinding
import app.res.ColorResources
import pl.draribex.mobile.tv.utils.TickingCountDownTimer

/*
* This function will reset the progress of the progress indicator.
* It will also reset the color and animation of the button to the saved ones.
*/
fun resetAutoplay(binding: AutoplayButtonBinding) {
    restoreButtonState(binding)
}

/*
* This function sets up the countdown timer used for the autoplay.
* The timer updates the progress indicator with the current remaining time.
* It also shows the progress indicator instead of our default focused state.
* When the countdown timer finishes, we execute the `onFinish` action.
* When the button loses focus, the timer is cancelled.
* */
fun startAutoplay(
    binding: AutoplayButtonBinding,
    millisInFuture: Long = 5000L,
    countDownInterval: Long = 1000L / 30L,
    onFinish: () -> Unit = {}
): TickingCountDownTimer {
    // This must run before the button is restyled, because every later restore puts back exactly
    // these saved values.
    saveButtonState(binding)
    binding.progressIndicator.visibility = View.VISIBLE
    // Each tick fills the bar by elapsed time, since max equals millisInFuture. Example: max 5000
    // with 3000 ms left gives progress 2000. The default interval of 1000/30 ms gives about 30
    // updates per second.
    val countDownTimer = TickingCountDownTimer(
        millisInFuture = millisInFuture,
        countDownInterval = countDownInterval,
        onTick = { millisUntilFinished ->
            binding.progressIndicator.progress = binding.progressIndicator.max - millisUntilFinished.toInt()
        },
        onFinish = {
            resetAutoplay(binding) // clean-up
            binding.progressIndicator.visibility = View.GONE
            onFinish.invoke()
        }
    )
    // Track size and max are set only after layout, because the button's measured height is not
    // known before then.
    binding.actionButton.viewTreeObserver.addOnGlobalLayoutListener(AutoplayProgressListener(binding, countDownTimer))
    binding.actionButton.setOnFocusChangeListener { view, hasFocus ->
        onFocusChanged(
            countDownTimer,
            binding,
            view,
            hasFocus
        )
    }
    return countDownTimer
}

private fun onFocusChanged(
    countDownTimer: TickingCountDownTimer,
    binding: AutoplayButtonBinding,
    view: android.view.View,
    hasFocus: Boolean
) {
    // Gaining focus does nothing here; only losing it stops the countdown, so onFinish never runs
    // after focus leaves.
    if (!hasFocus) {
        countDownTimer.cancel()
        restoreButtonState(binding)
        // Once cleared, later focus changes no longer reach this timer.
        binding.actionButton.onFocusChangeListener = null // we don't need the listener anymore
    }
}

/**
 * These are file-level, so a single saved tint and animator are shared by every autoplay button.
 */
private var savedBackgroundTint: ColorStateList? = null
private var savedStateListAnimator: StateListAnimator? = null

/*
* Removes the progress, returns back to the saved color and animation.
* */
private fun restoreButtonState(binding: AutoplayButtonBinding) {
    // Progress is zeroed here, but the indicator's visibility is left unchanged.
    binding.progressIndicator.progress = 0
    binding.actionButton.backgroundTintList = savedBackgroundTint
    binding.actionButton.stateListAnimator = savedStateListAnimator
}

/*
* Saves the original color and animation of the button,
* then makes the button transparent without an animation.
* */
private fun saveButtonState(binding: AutoplayButtonBinding) {
    savedBackgroundTint = binding.actionButton.backgroundTintList
    savedStateListAnimator = binding.actionButton.stateListAnimator
    binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(binding.actionButton.context, ColorResources.transparent)
    binding.actionButton.stateListAnimator = null
}
