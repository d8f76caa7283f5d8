package app.presenters2

import android.view.View
import android.widget.ImageView

fun View.setFocusVisibility(visible: Boolean) {
    setVisibility(visible)
}

/**
 * Replaces any focus-change listener already set on the image.
 */
fun ImageView.bindFocusFrame(view: View) {
    setFocusListener(view)
}

fun View.setVisibility(visible: Boolean) {
    // Hidden views use GONE, so they take no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.setFocusListener(view: View) {
    // The frame is shown only while the image has focus
    setOnFocusChangeListener { _, hasFocus ->
        view.setVisibility(hasFocus)
    }
}
