/*
 * Builds one ChannelRow for a channel's EPG. The entries go through CatalogItemMapper.toCardItems
 * with the timeline scale and fill an ArrayObjectAdapter that uses the given presenter selector.
 * That adapter and a bridge made from it then go into the row, with the channel's id, its name and
 * its parsed image URI.
 */
package app.tv.cards

import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector
import app.epg.TimelineScale
import app.epg3.ChannelRow
import app.epg3.EpgProgramItem
import catalog.util.createBridgeAdapter
import epg.ChannelEpg

object CarouselRowBuilder {

    fun <DEEPLINK> buildRow(
        item: ChannelEpg<DEEPLINK>,
        drawHelper: TimelineScale,
        presenter: PresenterSelector
    ): ChannelRow {
        val list: List<EpgProgramItem<DEEPLINK>> =
            CatalogItemMapper.toCardItems(item.list, drawHelper)

        val dataAdapter = ArrayObjectAdapter(presenter)
        // A null diff callback makes setItems replace all contents at once instead of computing
        // item-level changes.
        dataAdapter.setItems(list, null)

        // Each call builds new adapters. bridge is created from dataAdapter only after it
        // has been filled.
        return ChannelRow(
            channelId = item.channelId,
            channelName = item.channelName,
            channelImage = Uri.parse(item.channelImage),
            requiresSubscription = item.isFavorite,
            subscribed = item.isHd,
            restricted = item.isNew,
            free = item.isAdult,
            adapter = dataAdapter,
            bridge = dataAdapter.createBridgeAdapter()
        )
    }
}
