package spans

import android.text.Editable
import android.text.Html
import android.text.Spanned
import app.spans.IndentedTextSpan
import org.xml.sax.XMLReader

/**
 * Lays out the list tags fromHtmlList renames (unordered, ordered, listitem), which Html itself
 * does not handle: each item starts on its own line, indented by one margin per nesting level,
 * with a bullet or its number in front.
 */
class ListTagHandler : Html.TagHandler {

    private class ListState(val ordered: Boolean) {
        var index = 0
    }

    private val lists = ArrayDeque<ListState>()
    private val itemStarts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "unordered", "ordered" -> {
                if (opening) {
                    lists.addLast(ListState(ordered = tag.equals("ordered", ignoreCase = true)))
                } else {
                    lists.removeLastOrNull()
                }
                startNewLine(output)
            }
            "listitem" -> if (opening) {
                startNewLine(output)
                lists.lastOrNull()?.let { it.index++ }
                itemStarts.addLast(output.length)
            } else {
                startNewLine(output)
                val start = itemStarts.removeLastOrNull() ?: return
                val list = lists.lastOrNull()
                val label = if (list?.ordered == true) "${list.index}." else "•"
                val level = (lists.size - 1).coerceAtLeast(0)
                output.setSpan(
                    IndentedTextSpan(MARGIN, level, label),
                    start,
                    output.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun startNewLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') {
            output.append('\n')
        }
    }

    private companion object {
        const val MARGIN = 40
    }
}
