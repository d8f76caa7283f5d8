/*
 * A material button that, when autoShrinkEnabled is set, collapses its text to show only the icon
 * while unfocused and expands it again on focus. Minimum widths are cleared so the collapsed
 * button can be narrow. After the first layout, the parent's layout transition is set to animate
 * size changes.
 */
package pl.galverex.androidtv.catalog.ui

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.button.MaterialButton
import pl.galverex.androidtv.catalog.StyleableRes

class ExtendedButton : MaterialButton {

    /**
     * Read after the superclass constructor has applied the XML attributes, so expandText restores
     * the styled padding.
     */
    private val originalIconPadding = iconPadding
    private val autoShrinkEnabled: Boolean

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        minWidth = 0
        minimumWidth = 0

        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ExtendedButton)
        autoShrinkEnabled = typedArray.getBoolean(StyleableRes.ExtendedButton_autoShrinkEnabled, true)
        typedArray.recycle()

        if (autoShrinkEnabled) {
            shrinkText()
        }

        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the transition is enabled only on the first layout; the
                // parent must be a ViewGroup with a LayoutTransition set.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parent = parent as ViewGroup
                parent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            }
        })
    }

    fun expandText() {
        textScaleX = 1f
        iconPadding = originalIconPadding
    }

    fun shrinkText() {
        // A scale of 0 squeezes the text to no width, and dropping the icon padding leaves just
        // the icon.
        textScaleX = 0f
        iconPadding = 0
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (autoShrinkEnabled) {
            if (gainFocus) {
                expandText()
            } else {
                shrinkText()
            }
        }
    }
}
