/*
 * Reads styled attributes for a view and passes them to a block, recycling the TypedArray even
 * when the block throws.
 */
package pl.galverex.preview

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

fun View.withCustomAttrs(
    attrs: AttributeSet?,
    styleable: IntArray,
    action: TypedArray.() -> Unit
) {
    context.obtainStyledAttributes(attrs, styleable).apply {
        try {
            action.invoke(this)
        } finally {
            recycle()
        }
    }
}
