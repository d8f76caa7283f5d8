package blocks

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block

/**
 * A section with no content; the search screen only clears its menu for it.
 */
class EmptyBlock(
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
