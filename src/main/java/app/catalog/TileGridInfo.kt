/*
 * Bundles the settings for laying out a tile grid in a RecyclerView: counts, scrolling, focus,
 * spacing, decoration and aspect ratio.
 */
package app.catalog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Only selectedIndex is mutable. Height defaults to wrap-content and tiles default to a 16 by 9
 * ratio.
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
    val tilesLayout: TilesLayout,
    val isTitleVisible: Boolean = true,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val spacing: Int? = 1,
    val itemDecoration: RecyclerView.ItemDecoration? = null,
    val isInPlace: Boolean = false,
    val ratioX: Int = 16,
    val ratioY: Int = 9
)
