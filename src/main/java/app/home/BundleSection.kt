/*
 * Section listing BundleItem values and exposing them unchanged as its items.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration

class BundleSection(
    override val title: String?,
    val bundles: List<BundleItem>,
    override val expanded: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Section {

    /**
     * Grid size is not tracked here, so rows and columns are always 0.
     */
    override val rows: Int
        get() = 0

    override val columns: Int
        get() = 0

    override val items: List<ContentItem>
        get() = bundles

    /**
     * True when the bundle list has no elements.
     */
    override val isEmpty: Boolean
        get() = bundles.isEmpty()
}
