/*
 * Material button that underlines its text only while it is selected and not focused. The focus
 * listener and the setSelected override both go through updateUnderline, so gaining focus hides
 * the underline and losing focus restores it for a selected button.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott.settings.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

internal class TvpUnderlineMaterialButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(
        context,
        attrs,
    ) {

    init {
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                removeUnderline()
            } else {
                updateUnderline(isSelected)
            }
        }
    }

    fun removeUnderline() {
        // Clears only the underline bit and keeps the other paint flags.
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    fun addUnderline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun updateUnderline(selected: Boolean) {
        if (selected && !isFocused) {
            addUnderline()
        } else {
            removeUnderline()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateUnderline(selected)
    }
}
