package app.utils

import android.animation.Animator
import android.view.View

/**
 * Fades to transparent over 300 ms by default and hides the view (GONE) only when the animation
 * ends. A cancelled fade leaves the view visible at partial alpha.
 */
fun View.fadeOut(duration: Long = 300L) {
    // The listener is set on the view's single shared animator, so it replaces any listener an
    // earlier fade left there.
    animate().alpha(0.0f).setDuration(duration).setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            this@fadeOut.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }).start()
}

fun View.fadeIn(duration: Long = 300L) {
    // Starting from zero alpha makes the fade visible even if the view was already opaque.
    alpha = 0.0f
    animate().alpha(1.0f).setDuration(duration).setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The view becomes VISIBLE as the animation starts, so it can be seen fading in from
            // GONE.
            this@fadeIn.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // Forces full opacity at the end, whatever alpha the animation reached.
            this@fadeIn.alpha = 1.0f
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }).start()
}
