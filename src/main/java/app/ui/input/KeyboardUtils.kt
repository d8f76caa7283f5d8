/*
 * Soft-keyboard helpers: hiding, toggling, and a PIN field setup that hides the keyboard when
 * focus is lost and caps the input length.
 */
package app.ui.input

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    fun onFocusChanged(context: Context?, view: View?, v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(context, view)
        }
    }

    fun hideKeyboard(context: Context?, view: View?) {
        // Safe cast: a null context or a service that is not an InputMethodManager leaves kb null,
        // and the call is skipped.
        val kb = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        kb?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun bindPinInput(pinInput: EditText, context: Context?, view: View?, length: Int) {
        pinInput.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(context, view, v, hasFocus)
        }
        // Replaces any existing filters with a single length cap; for example, a length of 4 lets
        // at most four characters in.
        pinInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun toggleKeyboard(context: Context?) {
        val kb = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        kb?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
