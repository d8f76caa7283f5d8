/*
 * Text helpers: one fills image size placeholders with a view's current pixel size, one parses
 * HTML into a Spanned on any API level.
 */
package catalog.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.ImageView

fun fillSizePlaceholders(s: String?, view: ImageView): String {
    val heightRegex = "\\{height:\\d+\\}".toRegex()
    val widthRegex = "\\{width:\\d+\\}".toRegex()

    // Null or empty input skips the replacement and falls through to an empty string; before
    // layout the view's size is 0.
    s?.apply {
        if (isNotEmpty()) {
            // parse {height... and set exact pixels amount
            return replace(heightRegex, replacement = "${view.height}")
                    // parse {width... and set exact pixels amount
                    .replace(widthRegex, replacement = "${view.width}")
        }
    }
    return ""
}

fun String.toSpanned(): Spanned {
    // API 24 and above take an explicit mode, and compact mode is used there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}
