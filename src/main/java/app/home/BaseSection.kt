/*
 * Maps constructor values onto the Section interface and is the parent of LogoTileSection, which
 * overrides expanded, tilesLayout and titleDecoration with values from its own constructor.
 */
package app.home

import app.bundle.CatalogSection

open class BaseSection(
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
