/*
 * Shows or clears a full-size text message over a ViewGroup. setMessage is the entry point: a
 * non-null message builds a centered TextView through createMessageView and adds it filling the
 * parent, while null removes the view found by the shared message id.
 */
package catalog.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.galverex.androidtv.catalog.StyleRes
import pl.galverex.androidtv.catalog.ViewIds

fun createMessageView(parent: ViewGroup, message: String): TextView =
        TextView(parent.context).also {
            it.text = message
            it.gravity = Gravity.CENTER
            it.setTextAppearance(StyleRes.TextAppearance_AppCompat_Body2)
            it.id = ViewIds.full_screen_message_text_view
            // Reuses the parent's background drawable so the message sits on the same backdrop as
            // the parent.
            it.background = parent.background
        }

private fun removeMessageView(parent: ViewGroup) {
    parent.findViewById<TextView>(ViewIds.full_screen_message_text_view)
            ?.apply { parent.removeView(this) }
}

private fun addMessageView(parent: ViewGroup, message: String) {
    createMessageView(parent, message = message)
            .run {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Drops any earlier message view with the same id first, so repeated calls leave a
                // single message.
                parent.findViewById<View>(id)?.let { view -> parent.removeView(view) }
                parent.addView(this, layoutParams)
            }
}

fun ViewGroup.setMessage(message: String? = null) {
    if (message != null) {
        addMessageView(this, message)
    } else {
        removeMessageView(this)
    }
}
