/*
 * Holds a banner block's data with no behaviour; Block's four properties come straight from the
 * constructor.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * sectionId and rowCount stay reassignable after construction; the rest are read-only.
 */
open class BannerSection<DEEPLINK : Any>(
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
