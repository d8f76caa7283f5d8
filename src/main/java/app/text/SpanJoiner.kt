package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds one text out of parts, each with its own SpanStyles.
 */
object SpanJoiner {

    /**
     * The parts in order, with separator between each two of them.
     */
    fun join(separator: CharSequence, vararg parts: Pair<CharSequence, SpanStyles>): CharSequence {
        val builder = SpannableStringBuilder()
        parts.forEachIndexed { index, (text, style) ->
            if (index > 0) builder.append(separator)
            val start = builder.length
            builder.append(text)
            when (style) {
                is SpanStyles.Plain -> Unit
                is SpanStyles.Color -> builder.setSpan(
                    ForegroundColorSpan(style.color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    /**
     * The parts one after another, with nothing between them.
     */
    fun concat(vararg parts: Pair<CharSequence, SpanStyles>): CharSequence = join("", *parts)
}
