/*
 * Shows a short toast with fixed, untranslated English text for unfinished features.
 */
package catalog.util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun showNotImplemented(context: Context) {
        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT).show()
    }
}
