package blocks

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem

/**
 * A row of VOD items.
 */
class VodBlock(
    val title: String?,
    val items: List<ContentItem<*>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
