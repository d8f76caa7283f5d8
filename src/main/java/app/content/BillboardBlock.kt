/*
 * A Block with an optional title and a billboard list made of BannerItem entries, plus the styling
 * fields Block requires.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class BillboardBlock<DEEPLINK : Any>(
    val title: String?,
    val billboardList: List<BannerItem<DEEPLINK>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
