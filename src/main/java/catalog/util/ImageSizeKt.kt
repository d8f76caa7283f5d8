/*
 * Turns image URLs carrying {width:N} and {height:N} placeholders into URLs sized for an
 * ImageView. parsePlaceholderSize reads the original dimensions, calculateScaledSize picks a width
 * and keeps the aspect ratio, and buildScaledUrl writes both numbers back into the placeholders.
 */
package catalog.util

import android.net.Uri
import android.widget.ImageView
import logging.Logger

private val heightRegex = "\\{height:\\d+\\}".toRegex()
private val widthRegex = "\\{width:\\d+\\}".toRegex()
private val digitsRegex = "\\d+".toRegex() //all numbers regex

fun calculateScaledSize(
        url: String,
        view: ImageView,
        ignoreWith: Boolean
): Pair<Int, Int> {
    val (originWidth, originHeight) = parsePlaceholderSize(url) // pair of calculated {...width:{} }
    val originProportion = originWidth.toDouble() / originHeight
    // Falls back to the original width when the view is not laid out yet (width 0) or ignoreWith
    // is set. For example, view width 350 with placeholders 1920x1080 rounds up to 400, and the
    // height becomes 400 / 1.777… = 225.
    val width = (if (view.width == 0 || ignoreWith) originWidth else view.width).roundUpTo100().toInt()
    // With no height placeholder the proportion is infinite or NaN, and the height converts to 0.
    val height = (width / originProportion).toInt()

    return width to height
}

fun buildScaledUrl(
        uri: Uri?,
        view: ImageView,
        ignoreWith: Boolean = false
): String {
    val (width, height) = calculateScaledSize(uri.toString(), view, ignoreWith)
    return uri.toString()
            .replace(heightRegex, replacement = height.toString())
            .replace(widthRegex, replacement = width.toString())
}

@JvmName("buildScaledUrlOf")
fun Uri?.buildScaledUrl(view: ImageView, ignoreWith: Boolean = false): String =
        buildScaledUrl(this, view, ignoreWith)

fun parsePlaceholderSize(url: String): Pair<Int, Int> {
    val height = findPlaceholderValue(heightRegex, url)
    val width = findPlaceholderValue(widthRegex, url)

    return width to height
}

fun findPlaceholderValue(
        placeholderRegex: Regex,
        url: String
): Int = placeholderRegex.find(url)?.run {
    // Takes the first digit run inside the matched placeholder; a missing placeholder or an
    // unparsable number yields 0.
    digitsRegex.find(value)?.value
}?.parseIntSafe() ?: 0

private fun Int.roundUpTo100(): Double {
    return Math.ceil(this.toDouble() / 100) * 100
}

fun String.parseIntSafe(): Int {
    return try {
        this.toInt()
    } catch (throwable: Throwable) {
        Logger.error(throwable)
        0
    }
}
