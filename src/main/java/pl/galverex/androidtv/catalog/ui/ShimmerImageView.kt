/*
 * An image view that, while loading is true, paints a full-size placeholder instead of its image.
 * The placeholder is either a moving, tilted gradient band or a solid surface color tinted by a
 * pulsing overlay. Attributes fix the type, colors, tilt and duration once, at construction. One
 * of two infinite animators, picked by that type, starts after a short delay when the view becomes
 * visible and is cancelled when the view is hidden or when a frame arrives after detachment. Each
 * frame updates a paint and invalidates the view, but onDraw only shows the result while loading
 * is set.
 */
package pl.galverex.androidtv.catalog.ui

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
import com.google.android.material.color.MaterialColors
import kotlin.math.round
import kotlin.math.tan
import pl.galverex.androidtv.catalog.R

open class ShimmerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private enum class AnimationType {
        SHIMMER,
        SOLID
    }

    /**
     * Setting it redraws at once; the animators keep running whether it is true or false.
     */
    var loading = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Delay in milliseconds before an animator starts after the view becomes visible.
     */
    private val startDelay = 500L

    private val animationType: AnimationType
    private val shimmerEdgeColor: Int
    private val shimmerCenterColor: Int
    private val gradientColors: IntArray

    private var shimmerPaint: Paint

    private val tiltAngle: Int
    private val solidColor: Int
    private val overlayColor: Int

    private val solidPaint: Paint

    private var animationDuration: Long
    private val gradientMatrix: Matrix

    private val shimmerAnimator: ValueAnimator
    private val solidAnimator: ValueAnimator

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerImageView)

        try {
            // The attribute is an index into the enum: 0 is SHIMMER, 1 is SOLID, and any other
            // value throws. The finally block still recycles the array in that case.
            animationType = AnimationType.values()[typedArray.getInt(
                R.styleable.ShimmerImageView_animationType, 0
            )]

            shimmerEdgeColor = typedArray.getColor(
                R.styleable.ShimmerImageView_shimmerEdgeColor,
                context.getColor(R.color.transparent)
            )
            shimmerCenterColor = typedArray.getColor(
                R.styleable.ShimmerImageView_shimmerCenterColor,
                context.getColor(R.color.surface_50)
            )

            // Edge, center, edge at stops 0, 0.5 and 1 form a band that is brightest in the
            // middle. With CLAMP, everything beyond either end takes the edge color.
            gradientColors = listOf(
                shimmerEdgeColor,
                shimmerCenterColor,
                shimmerEdgeColor
            ).toIntArray()

            shimmerPaint = Paint().apply {
                isAntiAlias = true
                // This zero-length gradient only holds the place; updateGradient replaces the
                // shader on the first shimmer frame.
                shader = LinearGradient(
                    0f, 0f, 0f, 0f, gradientColors,
                    listOf(0f, 0.5f, 1f).toFloatArray(), Shader.TileMode.CLAMP
                )
            }

            tiltAngle = typedArray.getInt(
                R.styleable.ShimmerImageView_shimmerTiltAngle, 30
            )

            solidColor = MaterialColors.getColor(this, R.attr.colorSurface)

            // The solid animation pulses the shimmer center color over the solid surface color.
            overlayColor = shimmerCenterColor

            solidPaint = Paint().apply {
                color = solidColor
            }

            animationDuration = typedArray.getInt(
                R.styleable.ShimmerImageView_animationDuration, 1000
            ).toLong()
        } finally {
            typedArray.recycle()
        }

        gradientMatrix = Matrix()

        // Progress runs from -1.5 to 1.5 and then restarts, sweeping the band from fully left of
        // the view to fully right of it.
        shimmerAnimator = ValueAnimator.ofFloat(-1.5f, 1.5f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                if (isAttachedToWindow) {
                    val progress = it.animatedValue as Float
                    updateGradient(width, progress)
                    invalidate()
                } else {
                    // A frame that arrives after detachment stops the animation instead of
                    // drawing.
                    cancel()
                }
            }
        }

        // The alpha factor runs from 0 to 1 and back, each direction taking animationDuration.
        solidAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                if (isAttachedToWindow) {
                    val alpha = it.animatedValue as Float
                    val tintedColor = overlayColor.withAlpha(alpha)
                    solidPaint.colorFilter =
                        PorterDuffColorFilter(tintedColor, PorterDuff.Mode.SRC_ATOP)
                    invalidate()
                } else {
                    cancel()
                }
            }
            duration = animationDuration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Scales the existing alpha channel instead of replacing it, so alpha 200 at 0.5 becomes 100
     * while RGB stays unchanged.
     */
    private fun Int.withAlpha(percent: Float): Int {
        val alpha = round(Color.alpha(this) * percent).toInt()
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Covers the whole canvas, not just the drawable's bounds; a null canvas draws nothing.
     */
    private fun drawFullRect(canvas: Canvas?, paint: Paint) {
        canvas?.drawRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            paint
        )
    }

    private fun drawShimmer(canvas: Canvas?) = drawFullRect(canvas, shimmerPaint)

    private fun drawSolid(canvas: Canvas?) = drawFullRect(canvas, solidPaint)

    /**
     * The modulo keeps the angle's magnitude under 90 degrees so tan stays finite: 90 becomes 0
     * and 120 becomes 30.
     */
    private fun getTiltAngleRadians() = Math.toRadians(tiltAngle.toDouble() % 90)

    /**
     * The gradient spans one view width and starts at width * progress. With width 200, progress
     * -1.5 gives -300 to -100, 0 gives 0 to 200, and 1.5 gives 300 to 500. The end point drops by
     * height * tan(angle), about 57.7 for height 100 at 30 degrees, which tilts the band.
     */
    private fun updateGradient(width: Int, progress: Float) {
        val gradientLength = width * progress
        val end = width + gradientLength

        val topY = 0f
        val bottomY = height * tan(getTiltAngleRadians()).toFloat()

        val shader = LinearGradient(
            gradientLength,
            topY,
            end,
            bottomY,
            gradientColors,
            listOf(0f, 0.5f, 1f).toFloatArray(),
            Shader.TileMode.CLAMP
        )

        shimmerPaint.shader = shader
    }

    /**
     * While loading, the image drawable is not drawn at all.
     */
    override fun onDraw(canvas: Canvas) {
        if (loading) {
            when (animationType) {
                AnimationType.SHIMMER -> drawShimmer(canvas)
                AnimationType.SOLID -> drawSolid(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Runs for visibility changes of this view or of an ancestor. Each start() restarts the
     * animator from its beginning once startDelay has passed.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        val animator = when (animationType) {
            AnimationType.SHIMMER -> shimmerAnimator
            AnimationType.SOLID -> solidAnimator
        }

        when (visibility) {
            VISIBLE -> {
                animator.startDelay = startDelay
                animator.start()
            }
            INVISIBLE, GONE -> animator.cancel()
        }
    }
}
