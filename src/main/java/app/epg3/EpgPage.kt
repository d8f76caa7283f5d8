/*
 * Carries one guide page: day offset, expanded state, channel count, selected date and tab, the
 * channels with their EPG and the tab adapter. A listener can be set to hear of channel changes
 * and refresh start and end.
 */
package app.epg3

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import app.catalog.TitleDecoration
import org.threeten.bp.ZonedDateTime
import epg.ChannelEpg

class EpgPage<DEEPLINK>(
    val dayOffset: Int,
    val expanded: Boolean,
    val channelCount: Int,
    var selectedDate: ZonedDateTime,
    val channelList: List<ChannelEpg<DEEPLINK>>,
    val tabsAdapter: ArrayObjectAdapter,
    var selectedTab: Int? = null,
    val headerStyle: BadgeUiModel?, val titleDecoration: TitleDecoration,
) : ItemSource {

    interface EpgPageListener {
        fun onChannelsChanged(channels: List<ChannelEpg<*>>, date: ZonedDateTime)
        fun onRefreshRequested()
        fun onRefreshFinished()
    }

    override val source: CatalogItemUiModel<*>?
        get() = null
    /**
     * The count reported to ItemSource is the day offset, not channelCount.
     */
    override val count: Int
        get() = dayOffset
    var listener: EpgPageListener? = null
}
