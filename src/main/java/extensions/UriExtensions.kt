package extensions

import android.net.Uri

/**
 * A copy of the URI without the named query parameters; the other parameters keep their order.
 */
fun Uri.removeQueryParameters(vararg names: String): Uri {
    val builder = buildUpon().clearQuery()
    for (name in queryParameterNames) {
        if (name !in names) {
            getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
    }
    return builder.build()
}
