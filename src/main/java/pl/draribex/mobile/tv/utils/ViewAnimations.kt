/*
 * Extension helpers for fading a view in or out, animating its width, running code once after the
 * next layout pass, and setting visibility. The fades and the width animation start on the call
 * itself, and their optional callbacks run when the animation ends.
 */
package pl.draribex.mobile.tv.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.animateAlpha(
    show: Boolean,
    duration: Long,
    action: (() -> Unit)?,
) {
    // The start alpha is set first so that each fade runs over the full 0 to 1 range, even when
    // the view is already partly faded.
    alpha = if (show) 0f else 1f
    animate()
        .alpha(if (show) 1f else 0f)
        .setDuration(duration)
        .setListener(
            if (action == null) {
                null
            } else {
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        action()
                    }
                }
            },
        )
}

fun View.fadeOut(
    duration: Long,
    action: (() -> Unit)? = null,
) = apply { animateAlpha(false, duration, action) }

fun View.fadeIn(
    duration: Long,
    action: (() -> Unit)? = null,
) = apply { animateAlpha(true, duration, action) }

fun View.animateWidth(
    start: Int,
    endSize: Int,
    duration: Long = 200,
    animationStartListener: () -> Unit = {},
    animationEndListener: () -> Unit = {},
): ValueAnimator =
    ValueAnimator
        .ofInt(start, endSize)
        .setDuration(duration)
        .apply {
            // Each frame writes the current width into the view's layout params.
            addUpdateListener { animation -> applyAnimatedWidth(this@animateWidth, animation) }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        animationStartListener()
                    }

                    // ValueAnimator also delivers onAnimationEnd after cancel(), so this callback
                    // runs when the animation is cancelled too.
                    override fun onAnimationEnd(animation: Animator) {
                        animationEndListener()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            )
            interpolator = AccelerateDecelerateInterpolator()
            // The animator is already running when it is returned; callers keep it only to cancel
            // it or query it.
            start()
        }

fun applyAnimatedWidth(
    view: View,
    animation: ValueAnimator,
) {
    val value = animation.animatedValue as Int
    val layoutParams = view.layoutParams
    // Changing the params does not trigger a layout by itself, so requestLayout() is needed for
    // the new width to appear.
    layoutParams.width = value
    view.requestLayout()
}

inline fun View.runOnNextLayout(crossinline action: () -> Unit) {
    val listener =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                action()
                // The listener removes itself after its first call, so the action runs once, on
                // the first layout change after registration.
                removeOnLayoutChangeListener(this)
            }
        }
    addOnLayoutChangeListener(listener)
}

fun setVisibilityAll(
    visibility: Int,
    vararg views: View,
) {
    // An empty vararg leaves every view unchanged.
    views.forEach { it.visibility = visibility }
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
