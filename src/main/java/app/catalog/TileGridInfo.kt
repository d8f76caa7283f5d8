package app.catalog

import androidx.recyclerview.widget.RecyclerView

/**
 * selectedIndex is the only mutable property and may be null.
 */
open class TileGridInfo (
    val spanCount: Int,
    val columnCount: Int,
    val rowCount: Int,
    val itemCount: Int,
    val maxItems: Int?,
    val scrollable: Boolean,
    val layoutManager: RecyclerView.LayoutManager?,
    val clickable: Boolean,
    val focusable: Boolean,
    var selectedIndex: Int?,
    val tilesLayout: TilesLayout
)
