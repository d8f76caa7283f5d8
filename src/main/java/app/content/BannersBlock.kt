/*
 * A Block holding an optional title and a list of banners, with the badge, highlight, layout and
 * title decoration Block requires.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

class BannersBlock<DEEPLINK : Any>(
    val title: String?,
    val banners: List<BannerItem<DEEPLINK>>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
