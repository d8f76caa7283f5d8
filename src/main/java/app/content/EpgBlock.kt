package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import epg.ChannelEpg
import tj.u_2

/**
 * selectedIndex is not checked against the bounds of tabs or epgs.
 */
class EpgBlock<DEEPLINK : Any>(
    val title: String?,
    val selectedIndex: Int,
    val selectedDate: u_2,
    val epgs: List<ChannelEpg<DEEPLINK>>,
    val tabs: List<Tab>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
