/*
 * Describes a tabbed section carrying a type string, tabs, a SortOption and a mutable
 * selectedIndex; items mirrors entries, isEmpty is recomputed on each read, and columns and rows
 * copy the constructor counts.
 */
package app.home

import app.bundle.CatalogSection

class TabbedSection(
    val index: Int,
    val type: String,
    override val title: String?,
    val columnCount: Int,
    val rowCount: Int,
    val entries: List<ContentItem>,
    var selectedIndex: Int,
    val tabs: List<Tab>,
    val sorting: SortOption,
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
