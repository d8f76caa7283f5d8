/*
 * Resolves a theme attribute, following references, and returns its raw data; unresolved
 * attributes give 0.
 */
package catalog.util

import android.content.Context
import android.util.TypedValue

internal fun Context.resolveThemeAttr(attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
