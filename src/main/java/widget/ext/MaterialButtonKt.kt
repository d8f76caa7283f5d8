/*
 * Button helpers for visibility and for text with icon.
 */
package widget.ext

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * When hidden, uses the caller's visibility, e.g. GONE or INVISIBLE.
 */
fun MaterialButton.setButtonVisibility(isVisible: Boolean, visibility: Int) {
    this.visibility = if (isVisible) View.VISIBLE else visibility
}

fun MaterialButton.setTextAndIcon(message: String, icon: Drawable? = null) {
    this.text = message
    this.icon = icon
}
