/*
 * Rebuilds a Uri so one query parameter has a new value, appending it when absent.
 */
package pl.draribex.mobile.data.source.ixdador

import android.net.Uri

fun Uri.replaceQueryParameter(key: String, newValue: String): Uri {
    var isFound = false
    val buildUpon = buildUpon().apply { clearQuery() }

    queryParameterNames.forEach {
        // Each name is written once with its first value, so repeated parameters collapse.
        buildUpon.appendQueryParameter(it, if (it == key) newValue else getQueryParameter(it))
        if (it == key) {
            isFound = true
        }
    }

    if (!isFound) {
        buildUpon.appendQueryParameter(key, newValue)
    }

    return buildUpon.build()
}
