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
     * Null style and null enabled are both allowed, so readers must handle absence.
     */
    val style: BadgeUiModel?
    val enabled: Boolean?
    val tilesLayout : TilesLayout
    val titleDecoration: TitleDecoration
}
