/*
 * Paints an animated loading effect over the whole view, in place of its image, while loading is
 * true. The effect is either a tilted gradient band sweeping across (SHIMMER) or a fill whose tint
 * pulses (SOLID), chosen by an attribute. The constructor builds both paints and both infinite
 * animators. onVisibilityChanged starts the chosen animator after a 500 ms delay and cancels it
 * when the view is hidden. The animators run regardless of loading; loading only decides what
 * onDraw paints.
 */
package pl.galverex.preview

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
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.round
import com.google.android.material.color.MaterialColors

open class ShimmerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Invalidating makes the next onDraw switch between the loading effect and the image.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    companion object {
        private fun updateShimmerGradient(view: ShimmerImageView, animator: ValueAnimator) {
            // Each frame checks attachment, so the infinite animator stops once the view leaves
            // the window.
            if (view.isAttachedToWindow) {
                val fraction = animator.animatedValue as Float
                view.updateGradient(view.width, fraction)
                view.invalidate()
            } else {
                animator.cancel()
            }
        }

        private fun updateSolidAlpha(view: ShimmerImageView, animator: ValueAnimator) {
            if (view.isAttachedToWindow) {
                val fraction = animator.animatedValue as Float
                // The alpha of shimmerColor is scaled by the animated 0..1 value and laid over the
                // solid fill with SRC_ATOP.
                val color: Int = with(view) { shimmerColor.withAlpha(fraction) }
                view.solidPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                view.invalidate()
            } else {
                animator.cancel()
            }
        }
    }

    enum class BaseType {
        SHIMMER, SOLID
    }

    private val startDelay: Long = 500L
    private var duration: Long
    private val animationType: BaseType

    @ColorInt private val edgeColor: Int
    @ColorInt private val centerColor: Int
    @ColorInt private val solidColor: Int
    @ColorInt private val shimmerColor: Int

    private val gradientColors: IntArray
    private val tiltAngle: Int
    private val matrix: Matrix
    private var shimmerPaint: Paint
    private val solidPaint: Paint
    private val shimmerAnimator: ValueAnimator
    private val solidAnimator: ValueAnimator
    /**
     * Taking the angle modulo 90 keeps the tangent finite: 30 and 120 both give 30 degrees, and 90
     * gives 0.
     */
    private val tiltRadians: Double get() = Math.toRadians((tiltAngle % 90f).toDouble())

    init {
        val defaultAngle = 30
        val defaultDuration = 1000
        val defaultAnimationType = 0

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerImageView)
        try {
            // The attribute is an index into BaseType: 0 is SHIMMER, 1 is SOLID, and any other
            // value throws.
            animationType = BaseType.values()[typedArray.getInt(R.styleable.ShimmerImageView_animationType, defaultAnimationType)]

            edgeColor = typedArray.getColor(R.styleable.ShimmerImageView_shimmerEdgeColor, context.getColor(R.color.transparent))
            centerColor = typedArray.getColor(R.styleable.ShimmerImageView_shimmerCenterColor, context.getColor(R.color.surface_50))
            gradientColors = listOf(edgeColor, centerColor, edgeColor).toIntArray()

            shimmerPaint = Paint().apply {
                isAntiAlias = true
                // All points are zero, so this gradient is only a starting value until
                // updateGradient replaces it on the first frame.
                shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    0f,
                    gradientColors,
                    listOf(0f, 0.5f, 1f).toFloatArray(),
                    Shader.TileMode.CLAMP
                )
            }

            tiltAngle = typedArray.getInt(R.styleable.ShimmerImageView_shimmerTiltAngle, defaultAngle)

            solidColor = MaterialColors.getColor(this, R.attr.colorSurface)
            shimmerColor = centerColor
            solidPaint = Paint().apply {
                color = solidColor
            }

            duration = typedArray.getInt(R.styleable.ShimmerImageView_animationDuration, defaultDuration).toLong()
        } finally {
            typedArray.recycle()
        }

        matrix = Matrix()
        // The value is multiplied by the width and the band is one width wide, so the band starts
        // fully off the left edge and ends fully off the right. For width 200 it moves from
        // -300..-100 to 300..500.
        shimmerAnimator = ValueAnimator.ofFloat(-1.5f, 1.5f).apply {
            duration = this@ShimmerImageView.duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener { updateShimmerGradient(this@ShimmerImageView, it) }
        }

        solidAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                updateSolidAlpha(this@ShimmerImageView, it)
            }
            duration = this@ShimmerImageView.duration
            // Reversing makes the alpha rise and then fall, so one full pulse takes two durations.
            repeatMode = ValueAnimator.REVERSE

            repeatCount = ValueAnimator.INFINITE
        }
    }


    private fun Int.withAlpha(factor: Float): Int {
        // Scales the existing alpha and keeps the RGB: alpha 255 at factor 0.5 becomes
        // round(127.5) = 128.
        val alpha = round(Color.alpha(this) * factor).toInt()
        val r = Color.red(this)
        val g = Color.green(this)
        val b = Color.blue(this)
        return Color.argb(alpha, r, g, b)
    }


    private fun drawFillRect(canvas: Canvas?, paint: Paint) {
        canvas?.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
    }

    private fun drawShimmer(canvas: Canvas?) = drawFillRect(canvas, shimmerPaint)
    private fun drawSolid(canvas: Canvas?) = drawFillRect(canvas, solidPaint)

    private fun updateGradient(width: Int, dx: Float) {
        val tan = Math.tan(tiltRadians).toFloat()
        val gradientWidth = width * dx
        // The end point drops by tan times the height, which tilts the band; at 30 degrees and
        // height 100 the end is about 58 px lower. CLAMP fills the area beyond both ends with the
        // edge color.
        val gradientHeight = tan * height

        shimmerPaint.shader = LinearGradient(
            gradientWidth,
            0f,
            gradientWidth + width,
            gradientHeight,
            gradientColors,
            listOf(0f, 0.5f, 1f).toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas?) {
        if (loading) when (animationType) {
            BaseType.SHIMMER -> drawShimmer(canvas)
            BaseType.SOLID -> drawSolid(canvas)
        } else super.onDraw(canvas)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only the animator for the configured type is ever started, and start() restarts it from
        // the beginning on each VISIBLE.
        val animator = when (animationType) {
            BaseType.SHIMMER -> shimmerAnimator
            BaseType.SOLID -> solidAnimator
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
