/*
 * General grid section whose size comes from its caller.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration

/**
 * columns and rows are var, so they can be reassigned after construction; the items list is
 * read-only.
 */
open class ItemSection(
    override var columns: Int,
    override var rows: Int,
    override val title: String?,
    override val items: List<ContentItem>,
    override val expanded: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Section {

    override val isEmpty: Boolean
        get() = items.isEmpty()
}
