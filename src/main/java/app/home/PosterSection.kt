/*
 * Adapts poster data to Section: items and expanded are stored once, isEmpty checks entries on
 * every call, and columns and rows follow the mutable counts whenever they are reassigned.
 */
package app.home

import app.bundle.CatalogSection

open class PosterSection(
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
