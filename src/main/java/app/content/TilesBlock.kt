/*
 * A Block with no content of its own, only styling fields; badge defaults to null.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class TilesBlock(
    override val badge: BadgeUiModel? = null,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
