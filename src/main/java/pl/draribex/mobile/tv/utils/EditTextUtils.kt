package pl.draribex.mobile.tv.utils

import android.widget.EditText

object EditTextUtils {

    /**
     * Backspace: removes the selected text, or else the character before the cursor (the last one
     * when the field has no cursor).
     */
    fun clear(editText: EditText) {
        val text = editText.text ?: return
        val start = minOf(editText.selectionStart, editText.selectionEnd)
        val end = maxOf(editText.selectionStart, editText.selectionEnd)
        when {
            start >= 0 && start != end -> text.delete(start, end)
            start > 0 -> text.delete(start - 1, start)
            start < 0 && text.isNotEmpty() -> text.delete(text.length - 1, text.length)
        }
    }
}
