/*
 * Base tile section extended by HeaderTileSection; it stores an index and a mutable selectedIndex
 * alongside the content, and copies columns and rows once from the immutable counts.
 */
package app.home

import app.bundle.CatalogSection

open class TileSection(
    val index: Int,
    val columnCount: Int,
    val rowCount: Int,
    override val title: String?,
    val entries: List<ContentItem>,
    var selectedIndex: Int,
    val highlighted: Boolean?,
    override val tilesLayout: CatalogSection.TilesLayout,
    override val titleDecoration: CatalogSection.TitleDecoration
) : Section {
    override val items = entries
    override val isEmpty: Boolean
        get() = entries.isEmpty()
    override val expanded = highlighted
    override val columns = columnCount
    override val rows = rowCount
}
