/*
 * Represents a Section with no content: title is always null, items is empty, isEmpty is true, and
 * both columns and rows are zero.
 */
package app.home

import app.bundle.CatalogSection

class EmptySection(
    val highlighted: Boolean?,
    override val tilesLayout: CatalogSection.TilesLayout,
    override val titleDecoration: CatalogSection.TitleDecoration
) : Section {

    override val title: String?
        get() = null

    override val items: List<ContentItem> = emptyList()
    override val isEmpty: Boolean = true
    override val expanded: Boolean? = highlighted
    override val columns: Int = 0
    override val rows: Int = 0
}
