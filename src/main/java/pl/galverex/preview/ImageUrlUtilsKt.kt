/*
 * Fills {width:N} and {height:N} placeholders in an image URL with an ImageView's current pixel
 * size.
 */
package pl.galverex.preview

import android.widget.ImageView

internal fun String?.fillSizePlaceholders(imageView: ImageView): String {
    val widthPlaceholder = "\\{width:\\d+\\}".toRegex()
    val heightPlaceholder = "\\{height:\\d+\\}".toRegex()
    // Null or empty input gives "", and a 320x180 view turns "{width:0}x{height:0}" into
    // "320x180".
    return this?.takeIf { it.isNotEmpty() }?.replace(heightPlaceholder, imageView.height.toString())
        ?.replace(widthPlaceholder, imageView.width.toString())
        ?: ""
}
