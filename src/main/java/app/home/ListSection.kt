/*
 * Adapts list data to Section; items mirrors entries and expanded mirrors highlighted, while
 * columns and rows read the mutable columnCount and rowCount each time, so updates take effect
 * without rebuilding.
 */
package app.home

import app.bundle.CatalogSection

open class ListSection(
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
