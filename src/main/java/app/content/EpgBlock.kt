/*
 * A Block for a programme guide: per-channel EPG lists with tabs, the selected index and date
 * given at construction, and Block's styling fields.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import epg.ChannelEpg
import org.threeten.bp.ZonedDateTime

class EpgBlock<DEEPLINK : Any>(
    val title: String?,
    val selectedIndex: Int,
    val selectedDate: ZonedDateTime,
    val epgs: List<ChannelEpg<DEEPLINK>>,
    val tabs: List<Tab>,
    override val badge: BadgeUiModel?,
    override val highlighted: Boolean?,
    override val tilesLayout: TilesLayout,
    override val titleDecoration: TitleDecoration
) : Block
