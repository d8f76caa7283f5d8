/*
 * Section built from a billboard list of BannerItem values, with no grid size of its own.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration

class BillboardSection(
    override val title: String?,
    val billboardList: List<BannerItem>,
    override val expanded: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Section {

    /**
     * Both grid dimensions are the constant 0.
     */
    override val rows: Int
        get() = 0

    override val columns: Int
        get() = 0

    /**
     * items and isEmpty both read billboardList, so they always agree.
     */
    override val items: List<ContentItem>
        get() = billboardList

    override val isEmpty: Boolean
        get() = billboardList.isEmpty()
}
