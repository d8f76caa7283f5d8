package blocks

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem

/**
 * A grid of items with the given columns and rows.
 */
class GridBlock(
    val title: String?,
    val columns: Int,
    val rows: Int,
    val items: List<ContentItem<*>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
