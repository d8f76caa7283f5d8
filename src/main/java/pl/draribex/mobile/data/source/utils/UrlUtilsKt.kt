/*
 * Trims the string and adds "https:" to scheme-relative URLs such as "//host/a.png".
 */
package pl.draribex.mobile.data.source.utils

fun String.normalizeUrl(): String =
    when {
        trim().startsWith("//") -> "https:${trim()}"
        else -> trim().toString()
    }
