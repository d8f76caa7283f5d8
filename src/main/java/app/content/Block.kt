package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Shared shape of every section kind, so renderers can read styling without knowing the concrete
 * class.
 */
interface Block {
    /**
     * Null badge and null highlighted are both allowed, so readers must handle absence.
     */
    val badge: BadgeUiModel?
    val highlighted: Boolean?
    val tilesLayout : TilesLayout
    val titleDecoration: TitleDecoration
}
