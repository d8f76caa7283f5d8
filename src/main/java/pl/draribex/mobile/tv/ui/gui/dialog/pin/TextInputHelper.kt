/*
 * Forwards the PIN input, context and view to KeyboardUtils.bindPinInput with a fixed argument of
 * 4.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import android.content.Context
import android.view.View
import android.widget.EditText
import app.ui.input.KeyboardUtils

object TextInputHelper {

  fun hideKeyboard(pinInput: EditText, context: Context?, view: View?) {
    KeyboardUtils.bindPinInput(pinInput, context, view, 4)
  }
}
