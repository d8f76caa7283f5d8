/*
 * Every non-null image set goes through setImageDrawable, which builds the ripple from the color
 * resource and a new oval mask; setTintColor tints that wrapped drawable.
 */
package com.ixdador.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import res.R

/**
 * Image button without background that wraps its drawable in a [RippleDrawable]
 * masked by a circle.
 */
class RippleImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * A getter, so the color is resolved from the current context on each access.
     */
    private val rippleColor: Int
        get() = ContextCompat.getColor(context, R.color.red_galaxy_controls_ripple)

    /**
     * Built anew on each access so no two ripples share a mask; only the oval's shape and alpha
     * act as the mask, not its black color.
     */
    private val circleDrawable: Drawable
        get() {
            return ShapeDrawable(OvalShape()).apply {
                paint.apply {
                    isAntiAlias = true
                    color = Color.BLACK
                }
            }
        }

    init {
        background = null
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // A null image is ignored, leaving the previous drawable in place.
        if (drawable == null) {
            return
        }

        super.setImageDrawable(
                RippleDrawable(
                        /* color = */ ColorStateList.valueOf(rippleColor),
                        /* content = */ drawable,
                        /* mask = */ circleDrawable
                )
        )
    }

    /**
     * The tint applies to the ripple wrapper; invalidate requests a redraw.
     */
    fun setTintColor(@ColorInt color: Int) {
        super.setImageTintList(ColorStateList.valueOf(color))
        invalidate()
    }

}
