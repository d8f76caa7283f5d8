/*
 * A small framed badge that inflates its label layout straight into itself. At creation it sets a
 * shared background and dp-based padding. setLabel then shows the given text after a red bullet.
 */
package pl.draribex.mobile.tv.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.LiveBadgeBinding
import app.res.DrawableRes
import androidx.core.text.HtmlCompat
import app.utils.dp

class LiveBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout at once, so no separate addView
     * step is needed.
     */
    private val binding = LiveBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, DrawableRes.live_time_view_background)
        val padding = 4.dp
        val paddingVertical = 2.dp
        setPadding(padding, paddingVertical, padding, paddingVertical)
    }

    fun setLabel(label: String) {
        binding.apply {
            // The label is put into the HTML string without escaping, so any markup inside it is
            // interpreted too; the leading spaces separate the bullet from the text.
            labelText.text = HtmlCompat.fromHtml(" <font color='#f71d2d'>&#8226;</font>  $label", 63)
        }
    }
}
