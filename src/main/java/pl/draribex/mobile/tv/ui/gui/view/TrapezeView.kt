/*
 * Draws its own word-wrapped text instead of the TextView layout. Each successive line may be
 * decrementStep narrower than the previous one, which gives the paragraph a trapeze shape. Line
 * height, space width and paint color are read once, when attributes are loaded at construction.
 */
package pl.draribex.mobile.tv.ui.gui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.res.ResourceStyleable

class TrapezeView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var decrementStep = 0f

    private var lineHeight = 0f

    private var spaceWidth = 0f

    init {
        readAttributes(attrs, 0)
    }

    override fun onDraw(canvas: Canvas) {
        val paddingLeft = paddingLeft.toFloat()
        val paddingRight = paddingRight.toFloat()
        var width = width - paddingLeft - paddingRight
        // drawText uses y as the baseline, so the first line's baseline sits one ascent below paddingTop.
        var y = (paddingTop).toFloat() - paint.fontMetrics.ascent

        var line = ""
        var lineWidth = 0f

        // Each following line gets narrower by decrementStep, giving a trapeze shape
        for (word in text.split(" ")) {
            val wordp = "$word "
            lineWidth += paint.measureText(wordp)

            // Subtracting spaceWidth ignores the trailing space, so a word fits if only its glyphs
            // stay within the width.
            if (lineWidth - spaceWidth < width) {
                line += wordp
            } else {
                canvas.drawText(line, paddingLeft, y, paint)
                line = wordp
                // The width restarts from the word that overflowed, which now opens the new line.
                lineWidth = paint.measureText(wordp)
                y += lineHeight
                width -= decrementStep
            }
        }

        canvas.drawText(line, paddingLeft, y, paint)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceStyleable.TrapezeView, defStyle, 0)

        // The default of 0 keeps every line at the full padded width.
        decrementStep = typedArray.getDimension(ResourceStyleable.TrapezeView_decrementStep, decrementStep)

        typedArray.recycle()
        initMetrics()
    }

    private fun initMetrics() {
        // The fontMetrics ascent is negative, so with ascent -20, descent 5 and leading 2 the line
        // height is 27.
        lineHeight = paint.fontMetrics?.let {
            it.descent - it.ascent + it.leading
        } ?: 0f
        paint.color = textColors.defaultColor
        spaceWidth = paint.measureText(" ")
    }
}
