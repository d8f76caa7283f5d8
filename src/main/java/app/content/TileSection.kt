/*
 * Holds a tile block's data with no behaviour; Block's properties come from the constructor.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Open: LogoSection extends it, forwarding its badge, highlighted, tilesLayout and titleDecoration
 * here.
 */
open class TileSection<DEEPLINK : Any>(
    var sectionId: Int,
    var rowCount: Int,
    val title: String?,
    val items: List<ContentItem<DEEPLINK>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
)
    : Block {

}
