/*
 * A Block holding an optional title and paid bundles of any deeplink type, plus Block's styling
 * fields.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class BundlesBlock(
    val title: String?,
    val bundles: List<PaidItem<*>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
