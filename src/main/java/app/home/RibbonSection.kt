/*
 * Adapts ribbon data to Section; because columns and rows are getters over the mutable columnCount
 * and rowCount, reassigning either count changes the reported grid size immediately.
 */
package app.home

import app.bundle.CatalogSection

open class RibbonSection(
    var columnCount: Int,
    var rowCount: Int,
    override val title: String?,
    val entries: List<ContentItem>,
    val highlighted: Boolean?,
    override val tilesLayout: CatalogSection.TilesLayout,
    override val titleDecoration: CatalogSection.TitleDecoration
) : Section {
    override val items = entries
    override val isEmpty: Boolean
        get() = entries.isEmpty()
    override val expanded = highlighted
    override val columns: Int
        get() = columnCount
    override val rows: Int
        get() = rowCount
}
