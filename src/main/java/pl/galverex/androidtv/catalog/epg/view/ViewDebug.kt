/*
 * String helpers for logging: a view's class name and tag, and names for the four arrow
 * directions, with "?" for anything else.
 */
package pl.galverex.androidtv.catalog.epg.view

import android.view.View

fun describeView(v: View?): String {
    if (v == null) return "null"
    val typeName = v.javaClass.simpleName
    val tag = v.tag
    return "type=$typeName tag=$tag"
}

fun focusDirectionName(dir: Int?): String = when (dir) {
    View.FOCUS_UP -> "FOCUS_UP"
    View.FOCUS_DOWN -> "FOCUS_DOWN"
    View.FOCUS_LEFT -> "FOCUS_LEFT"
    View.FOCUS_RIGHT -> "FOCUS_RIGHT"
    else -> "?"
}
