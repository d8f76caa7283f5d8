/*
 * Name field that installs its own focus and key listeners when constructed; a view holds one
 * listener of each kind, so setting another one later replaces these.
 */
package pl.draribex.mobile.tv.ui.profile.edit

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

// keeps the cursor at the end on focus changes and supports custom D-pad up/down navigation
class EditProfileEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    init {
        setOnFocusChangeListener { view, hasfocus -> onFocusChanged(view, hasfocus) }
        setOnKeyListener { view, keyCode, event -> onKeyEvent(view, keyCode, event) }
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Runs on both gaining and losing focus; for example, with the text "abc" the cursor is
        // placed at 3.
        setSelection(text.length)
    }

    private fun onKeyEvent(view: View, keyCode: Int, event: KeyEvent) = when {
        // D-pad up
        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
            // Focus moves only when an up target id is set, but true is returned either way, so
            // the key is consumed and default navigation never runs. The !! throws if the root
            // view has no view with that id.
            if (nextFocusUpId > 0)
                (rootView.findViewById<View>(nextFocusUpId))!!.requestFocus()
            true
        }
        // D-pad down
        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
            if (nextFocusDownId > 0)
                (rootView.findViewById<View>(nextFocusDownId))!!.requestFocus()
            true
        }
        else -> false
    }
}
