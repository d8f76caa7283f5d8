/*
 * A progress bar that can keep itself invisible while empty and that records its normal and
 * on-focus margins. The focus margins come from style attributes at construction. The normal
 * margins are copied from the layout params on attach, and marginsCaptured marks that this has
 * happened.
 */
package pl.galverex.androidtv.catalog.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import pl.galverex.androidtv.catalog.StyleableRes

class CarouselProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    var marginsCaptured = false
    var marginStart = 0
    var marginEnd = 0
    var marginBottom = 0
    var marginStartOnFocus = 0
    var marginEndOnFocus = 0
    var marginBottomOnFocus = 0
    var doNotShowIfEmpty = false

    init {
        loadAttributes(attrs, defStyleAttr)
        if (!canBeVisible()) {
            visibility = INVISIBLE
        }
    }

    /**
     * True whenever doNotShowIfEmpty is off; otherwise both progress and max must be positive, so
     * progress 0 keeps the bar hidden.
     */
    fun canBeVisible() = !doNotShowIfEmpty || (progress > 0 && max > 0)

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, StyleableRes.CarouselProgressBar, defStyleAttr, 0)
        marginStartOnFocus = array.getDimensionPixelSize(StyleableRes.CarouselProgressBar_marginStartOnFocus, 0)
        marginEndOnFocus = array.getDimensionPixelSize(StyleableRes.CarouselProgressBar_marginEndOnFocus, 0)
        marginBottomOnFocus = array.getDimensionPixelSize(StyleableRes.CarouselProgressBar_marginBottomOnFocus, 0)
        doNotShowIfEmpty = array.getBoolean(StyleableRes.CarouselProgressBar_doNotShowIfEmpty, false)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            marginStart = it.marginStart
            marginEnd = it.marginEnd
            marginBottom = it.bottomMargin
            marginsCaptured = true
        }
    }

    override fun setVisibility(visibility: Int) {
        // VISIBLE becomes INVISIBLE when the bar may not show, so it still takes up its space in
        // the layout; other values pass through unchanged.
        super.setVisibility(if( visibility == View.VISIBLE && !canBeVisible()) View.INVISIBLE else visibility)
    }
}
