package app.utils

import android.net.Uri

/**
 * Forces https whatever the original scheme, even when there is none.
 */
fun String.toHttpsUrl(): String =
    Uri.parse(this).buildUpon().scheme("https").build().toString()

// Protocol-relative URLs ("//host/path") get an https scheme
fun String.normalizeUrl(): String =
    if (trim().startsWith("//")) "https:" + trim() else trim()
