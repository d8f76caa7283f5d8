/*
 * Keeps the caret stuck after the last character: each selection change, from a tap or a drag, is
 * replaced by a collapsed selection at the end of the text.
 */
package pl.draribex.mobile.tv.ui.gui.pin

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class BlockedSelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        setSelection(length())
    }
}
