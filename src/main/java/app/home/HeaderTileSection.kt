/*
 * Extends TileSection with header text, passing 0 as the starting selectedIndex and forwarding the
 * layout arguments; the overrides below re-expose values TileSection already computed, captured
 * once during construction.
 */
package app.home

import app.bundle.CatalogSection

class HeaderTileSection(
    index: Int,
    columnCount: Int,
    rowCount: Int,
    title: String,
    items: List<ContentItem>,
    val headerText: String,
    val highlighted2: Boolean?,
    val tilesLayout4: CatalogSection.TilesLayout,
    val titleDecoration4: CatalogSection.TitleDecoration
) : TileSection(index, columnCount, rowCount, title, items, 0, highlighted2, tilesLayout4, titleDecoration4) {
    override val isEmpty: Boolean
        get() = entries.isEmpty()
    override val expanded = highlighted2
    /**
     * super.items is TileSection's stored entries list, so items and entries are the same list.
     */
    override val items: List<ContentItem> = super.items
    override val tilesLayout: CatalogSection.TilesLayout = tilesLayout4
    override val title = super.title
    override val rows = super.rows
    override val columns = super.columns
    override val titleDecoration: CatalogSection.TitleDecoration = titleDecoration4
}
