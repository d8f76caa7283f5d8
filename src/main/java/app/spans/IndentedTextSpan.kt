/*
 * Leading margin span that keeps the same margin on every line and draws its string label on the
 * baseline of the first line it covers.
 */
package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class IndentedTextSpan(val margin: Int, val level: Int, val string: String) : LeadingMarginSpan {
    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout
    ) {
        // The label is drawn only on the line where the span begins
        if ((text as Spanned).getSpanStart(this) == start)
            // Example: margin 40 and level 2 put the label at x 80; the x and dir arguments are
            // not used.
            c.drawText(this.string, (margin * (level)).toFloat(), baseline.toFloat(), p)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return margin;
    }
}
