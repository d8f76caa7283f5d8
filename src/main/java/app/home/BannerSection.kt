/*
 * Section that holds only banner items and reports no grid size.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration

class BannerSection(
    override val title: String?,
    val banners: List<BannerItem>,
    override val expanded: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Section {

    /**
     * Rows and columns are fixed at 0 instead of coming from input.
     */
    override val rows: Int
        get() = 0

    override val columns: Int
        get() = 0

    /**
     * A read-only List is covariant, so banners is returned as it is.
     */
    override val items: List<ContentItem>
        get() = banners

    override val isEmpty: Boolean
        get() = banners.isEmpty()
}
