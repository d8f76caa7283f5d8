package util

import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Applies a tile's title setting to a card text view: the text shows only when the tile is set to
 * show its title.
 */
object TitleStyleHelper {
    fun applyStyle(view: TextView, showTileTitle: Boolean) {
        view.isVisible = showTileTitle
    }
}

/**
 * Shows the tile title text only when the tile is set to show its title.
 */
fun TextView.setTitleVisibility(showTileTitle: Boolean) {
    TitleStyleHelper.applyStyle(this, showTileTitle)
}
