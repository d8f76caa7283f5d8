/*
 * A ProgressBar that can keep itself INVISIBLE while empty, and that holds margin sets for focused
 * and unfocused states. Focus margins come from XML attributes at construction, and default
 * margins are copied from the layout params on attach.
 */
package pl.draribex.mobile.tv.ui.gui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.res.ResourceStyleable

class CarouselProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Stays false unless the layout params were MarginLayoutParams at attach time, in which case
     * the default margins below are still 0.
     */
    var _marginsCaptured = false

    var defaultMarginStart = 0

    var defaultMarginEnd = 0

    var defaultMarginBottom = 0

    var marginStartOnFocus = 0

    var marginEndOnFocus = 0

    var marginBottomOnFocus = 0

    var doNotShowIfEmpty = false

    /**
     * Example: with doNotShowIfEmpty true, progress 0 and max 100 this returns false; with the
     * flag false it is always true.
     */
    fun shouldShow() = !doNotShowIfEmpty || (progress > 0 && max > 0)

    init {

        readAttributes(attrs, defStyleAttr)

        // Changing progress later does not re-run this check; only a later setVisibility(VISIBLE)
        // does.
        if (!shouldShow()) {
            visibility = INVISIBLE
        }
    }


    fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val arr = context.obtainStyledAttributes(
            attrs, ResourceStyleable.CarouselProgressBar, defStyleAttr, 0,
        )

        marginStartOnFocus = arr.getDimensionPixelSize(
            ResourceStyleable.CarouselProgressBar_marginStartOnFocus, 0,
        )
        marginEndOnFocus = arr.getDimensionPixelSize(
            ResourceStyleable.CarouselProgressBar_marginEndOnFocus, 0,
        )
        marginBottomOnFocus = arr.getDimensionPixelSize(
            ResourceStyleable.CarouselProgressBar_marginBottomOnFocus, 0,
        )
        doNotShowIfEmpty = arr.getBoolean(ResourceStyleable.CarouselProgressBar_doNotShowIfEmpty, false)

        // The array is recycled here, so it must not be read after this point.
        arr.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            defaultMarginStart = it.marginStart
            defaultMarginEnd = it.marginEnd
            defaultMarginBottom = it.bottomMargin
            _marginsCaptured = true
        }
    }

    override fun setVisibility(visibility: Int) {
        var visibility = visibility
        if (visibility == View.VISIBLE && !shouldShow()) {
            visibility = View.INVISIBLE
        }

        super.setVisibility(visibility)
    }
}
