/*
 * Renders titles with an optional red bullet prefix. The prefix is built as an HTML fragment
 * padded by two non-breaking spaces on each side, then parsed into a Spanned by toSpanned.
 */
package catalog.util

import android.text.Spanned
import android.widget.TextView
import app.catalog.TitleDecoration

fun liveDotDecoration(): String = StringBuilder().apply {
    val sideIndent = 2

    repeat(sideIndent) { append("&nbsp;") }
    append("<font color='#FF0000'>&#8226;</font>") // use red dot "#8226" with red color font
    repeat(sideIndent) { append("&nbsp;") }
}.toString()

/**
 * The title is parsed as HTML too, so markup or entities in it are rendered rather than shown
 * literally.
 */
fun liveDotText(title: String): Spanned = (liveDotDecoration() + title).toSpanned()

fun TextView.setTitleText(title: String, titleDecoration: TitleDecoration) {
    when (titleDecoration) {
        TitleDecoration.LIVE_DOT -> {
            text = liveDotText(title)
        }
        else -> {
            text = title
        }
    }
}
