/*
 * Draws an image span centred on the text's vertical middle instead of its baseline. getSize
 * adjusts the line metrics so the line is tall enough for the centred image. Both methods use the
 * same centre, taken as ascent plus half of the font height. Save and restore keep the translation
 * from affecting later drawing.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = drawable
        canvas.save()

        val metricsInt = paint.fontMetricsInt
        // This is the offset from the baseline to the text's centre: ascent -20 and descent 6 give
        // 6 - 13 = -7.
        val spaceBelowLine = (metricsInt.descent - (metricsInt.descent - metricsInt.ascent) / 2)
        val lastLineHalfHeight = (drawable.bounds.bottom - drawable.bounds.top) / 2
        // With a 20 px drawable the top lands at y - 17, so the image spans y - 17 to y + 3 and is
        // centred at y - 7.
        val transY = y + spaceBelowLine - lastLineHalfHeight
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fmi != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2

            // With centre -7 and a 20 px drawable, ascent becomes -17 and descent 3.
            fmi.ascent = centerY - drHeight / 2
            fmi.top = fmi.ascent
            fmi.descent = centerY + drHeight / 2
            fmi.bottom = fmi.descent
        }
        // The width reported for the span is the drawable's right bound.
        return rect.right
    }
}
