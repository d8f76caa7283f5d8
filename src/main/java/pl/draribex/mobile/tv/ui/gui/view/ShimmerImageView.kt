/*
 * An image view that, while loading is true, paints its whole canvas in place of the image. It
 * paints either a moving tilted three-stop gradient (SHIMMER) or a surface color pulsed by a
 * fading overlay tint (SOLID). Styled attributes choose the type, colors, tilt and duration, and
 * init builds one infinite animator per type. onVisibilityChanged starts only the chosen animator,
 * after a delay, and cancels it when hidden. The static update callbacks rebuild the shader or
 * color filter and invalidate, and they cancel themselves once the view is detached.
 */
package pl.draribex.mobile.tv.ui.gui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import kotlin.math.round
import kotlin.math.tan
import pl.galverex.androidtv.catalog.AttrRes
import app.res.ColorResources
import app.res.ResourceStyleable

open class ShimmerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    private var animationType: AnimationType
    private var shimmerEdgeColor: Int
    private var shimmerCenterColor: Int
    private var gradientColors: IntArray
    private var shimmerPaint: Paint
    private var tiltAngle: Int
    private var surfaceColor: Int
    private var overlayColor: Int
    private var solidPaint: Paint
    /**
     * Invalidating makes the next onDraw switch between the placeholder and the real image.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    private val matrix: Matrix

    private val shimmerAnimator: ValueAnimator
    private val solidAnimator: ValueAnimator

    private val startDelay: Long = 500

    private var animationDuration: Long

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceStyleable.ShimmerImageView)

        // The animationType attribute is read as an enum ordinal: 0, also the default, is SHIMMER
        // and 1 is SOLID.
        try {
            // Read attributes
            animationType = AnimationType.values()[typedArray.getInt(ResourceStyleable.ShimmerImageView_animationType, 0)]
            shimmerEdgeColor = typedArray.getColor(ResourceStyleable.ShimmerImageView_shimmerEdgeColor, context.getColor(ColorResources.transparent))
            shimmerCenterColor = typedArray.getColor(ResourceStyleable.ShimmerImageView_shimmerCenterColor, context.getColor(ColorResources.surface_50))
            // Edge, center, edge at stops 0, 0.5 and 1 gives a bright band fading out on both
            // sides.
            gradientColors = intArrayOf(shimmerEdgeColor, shimmerCenterColor, shimmerEdgeColor)
            // Initialize gradient colors
            shimmerPaint = Paint().apply {
                isAntiAlias = true
                // A zero-length gradient serves until the first shimmer frame, when updateGradient
                // replaces it with one sized to the view.
                shader = LinearGradient(
                        0f, 0f, 0f, 0f,
                        gradientColors,
                        floatArrayOf(0f, 0.5f, 1f),
                        Shader.TileMode.CLAMP)
            }
            tiltAngle = typedArray.getInt(ResourceStyleable.ShimmerImageView_shimmerTiltAngle, 30)
            surfaceColor = MaterialColors.getColor(this, AttrRes.colorSurface)
            overlayColor = ContextCompat.getColor(context, ColorResources.on_background_40)
            solidPaint = Paint().apply { color = surfaceColor }
            animationDuration = typedArray.getInt(ResourceStyleable.ShimmerImageView_animationDuration, 1000).toLong()
        } finally {
            // Recycling sits in finally so the TypedArray is released even if an attribute read
            // throws.
            typedArray.recycle()
        }
        matrix = Matrix()

        // The value is a fraction of the width used as the gradient start x. For width 200, the
        // band center moves from -200 at -1.5 to 400 at 1.5, so it enters and leaves the view
        // fully.
        shimmerAnimator = ValueAnimator.ofFloat(-1.5f, 1.5f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { onShimmerUpdate(this@ShimmerImageView, it) }
        }

        // Running 0 to 1 and back drives the overlay alpha in a continuous pulse.
        solidAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { onSolidUpdate(this@ShimmerImageView, it) }
            duration = animationDuration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    enum class AnimationType {
        SHIMMER, SOLID
    }

    /**
     * Only alpha is scaled. For alpha 102 and factor 0.5, round(51.0) gives 51, and the RGB values
     * stay unchanged.
     */
    private fun scaleAlpha(color: Int, alpha: Float): Int {
        return Color.argb(
                round((Color.alpha(color) * alpha).toDouble()).toFloat().toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color))
    }

    private fun drawFill(canvas: Canvas?, paint: Paint) {
        canvas?.drawRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint)
    }

    private fun drawShimmer(canvas: Canvas?) {
        drawFill(canvas, shimmerPaint)
    }

    private fun drawSolid(canvas: Canvas?) {
        drawFill(canvas, solidPaint)
    }

    private val tiltRadians: Double
        get() {
            // Taking the angle modulo 90 keeps tan finite. For example, 120 becomes 30, giving a
            // tan of about 0.577.
            val angle = tiltAngle.toDouble() % 90
            return Math.toRadians(angle)
        }

    private fun updateGradient(width: Int, fraction: Float) {
        // The gradient spans one view width horizontally and rises by tan(tilt) times the height.
        // At 30° and height 100, the end y is about 57.7.
        val x = width * fraction
        val gradient = LinearGradient(
                x,
                0f,
                x + width,
                tan(tiltRadians).toFloat() * height,
                gradientColors,
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP)
        shimmerPaint.shader = gradient
    }

    companion object {
        private fun onShimmerUpdate(shimmerImage: ShimmerImageView, animation: ValueAnimator) {
            // Cancelling once detached stops the infinite animator from invalidating a view that
            // is no longer shown.
            if (shimmerImage.isAttachedToWindow) {
                val animatedValue = animation.animatedValue as Float
                shimmerImage.updateGradient(shimmerImage.width, animatedValue)
                shimmerImage.invalidate()
            } else {
                animation.cancel()
            }
        }

        private fun onSolidUpdate(shimmerImage: ShimmerImageView, animation: ValueAnimator) {
            if (shimmerImage.isAttachedToWindow) {
                val animatedValue = animation.animatedValue as Float
                val overlayTinted = shimmerImage.scaleAlpha(shimmerImage.overlayColor, animatedValue)
                // SRC_ATOP lays the tinted overlay over the surface color while keeping the
                // paint's own alpha.
                shimmerImage.solidPaint.colorFilter = PorterDuffColorFilter(overlayTinted, PorterDuff.Mode.SRC_ATOP)
                shimmerImage.invalidate()
            } else {
                animation.cancel()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // While loading, the image is not drawn at all, and the fill covers the full canvas.
        if (loading) {
            when (animationType) {
                AnimationType.SHIMMER -> drawShimmer(canvas)
                AnimationType.SOLID -> drawSolid(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only the animator for the configured type runs, and the other one is never started.
        val animator = when (animationType) {
            AnimationType.SHIMMER -> shimmerAnimator
            AnimationType.SOLID -> solidAnimator
        }
        when (visibility) {
            View.VISIBLE -> {
                // The delay is reapplied on every start, so each time the view becomes visible the
                // animation begins 500 ms later.
                animator.startDelay = startDelay
                animator.start()
            }
            View.INVISIBLE, View.GONE -> {
                animator.cancel()
            }
            else -> {
            }
        }
    }
}
