/*
 * Appends each part's text in order and covers exactly that range with a centred image span of its
 * drawable, so the text shows as the icon.
 */
package icons

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import app.span.CenteredImageSpan

/**
 * Builds text in which each part's text is drawn as its icon.
 */
object IconTextBuilder {

    fun build(vararg parts: Pair<String, Icon>): Spannable {
        val builder = SpannableStringBuilder()
        for ((text, icon) in parts) {
            val start = builder.length
            builder.append(text)
            when (icon) {
                is Icon.DrawableIcon -> {
                    val drawable = icon.drawable
                    // ImageSpan sizes itself from the drawable's bounds, so they are set to its
                    // intrinsic size first.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    builder.setSpan(
                        CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                        start,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return builder
    }
}
