package app.placeholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.res.ColorResources

/**
 * The avatar shown while the picture loads or when there is none: a circle in the profile's
 * colour with the first letter of its name, or invalidText when the name has none.
 */
class AvatarPlaceholderDrawable(
    context: Context,
    name: String?,
    invalidText: String,
    avatarColor: String?,
) : Drawable() {

    private val text: String =
        name?.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString() ?: invalidText

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = parseColor(avatarColor) ?: ContextCompat.getColor(context, ColorResources.surface_50)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, ColorResources.white)
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(cx, cy, radius, circlePaint)
        textPaint.textSize = radius
        // The baseline is moved down by half the glyph height so the letter sits in the middle.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun parseColor(value: String?): Int? =
        value?.takeIf { it.isNotBlank() }?.let {
            try {
                Color.parseColor(if (it.startsWith("#")) it else "#$it")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
}
