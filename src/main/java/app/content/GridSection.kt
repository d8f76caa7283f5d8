/*
 * Holds a grid block's data with no behaviour; Block's four properties come from the constructor.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Only sectionId and rowCount are mutable; title, items and the display settings stay fixed.
 */
open class GridSection<DEEPLINK : Any>(
    var sectionId: Int,
    var rowCount: Int,
    val title: String?,
    val items: List<ContentItem<DEEPLINK>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block {


}
