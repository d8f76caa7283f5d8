/*
 * Holds a carousel block's data with no behaviour, supplying Block's properties from the
 * constructor.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Open for subclassing; sectionId and rowCount can be reassigned after construction.
 */
open class CarouselSection<DEEPLINK : Any>(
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
