/*
 * Adds TypedArray helpers that throw IllegalArgumentException for an unset attribute, so a
 * required color never falls back to 0.
 */
package app.attrs

import android.content.res.TypedArray

fun TypedArray.requireAttribute(attr: Int) {
    if (!hasValue(attr)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
}

fun TypedArray.getRequiredColor(index: Int): Int {
    requireAttribute(index)
    return getColor(index, 0)

}
