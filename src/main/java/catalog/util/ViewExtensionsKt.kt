/*
 * Small View extensions: a one-shot layout callback, lookup of the hosting Activity through
 * wrapped contexts, visibility toggling, and scoped access to styled attributes that recycles the
 * TypedArray even when the action throws.
 */
package catalog.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleableRes

fun View.runOnNextLayout(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            action.invoke()
            // Unregisters itself after the first callback, so the action runs once.
            removeOnLayoutChangeListener(this)
        }
    })
}

fun View.findActivity(): Activity? {
    var context = context

    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // Unwraps one ContextWrapper layer per step; a chain ending in a non-wrapper without an
        // Activity returns null.
        context = context.baseContext
    }
    return null
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view gives up its layout space; isVisible reports false for both
    // INVISIBLE and GONE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.withStyledAttributes(attrs: AttributeSet?, @StyleableRes styleable: IntArray, action: TypedArray.() -> Unit) {
    context.obtainStyledAttributes(attrs, styleable).apply {
        try {
            action.invoke(this)
        } finally {
            recycle()
        }
    }
}
