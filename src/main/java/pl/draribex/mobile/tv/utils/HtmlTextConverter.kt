/*
 * Renders list-bearing HTML as a Spanned: ul, ol and li tags, in any letter case and with
 * attributes dropped, are renamed so ListTagHandler receives them.
 */
package pl.draribex.mobile.tv.utils

import android.text.Html
import android.text.Spanned
import spans.ListTagHandler

fun String.fromHtmlList(): Spanned {
  val formattedText = replace("(?i)<ul[^>]*>".toRegex(), "<unordered>")
      .replace("(?i)</ul>".toRegex(), "</unordered>")
      .replace("(?i)<ol[^>]*>".toRegex(), "<ordered>")
      .replace("(?i)</ol>".toRegex(), "</ordered>")
      .replace("(?i)<li[^>]*>".toRegex(), "<listitem>")
      .replace("(?i)</li>".toRegex(), "</listitem>")
  return Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT, null, ListTagHandler())
}
