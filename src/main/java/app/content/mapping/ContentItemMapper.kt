package app.content.mapping

import app.livetv.LiveWithProgrammeModel
import app.model2.ContentItem
import app.model2.ContentState
import app.model2.ContentTile
import app.model2.ImageSet
import app.model2.MetaData
import app.model2.OttLiveItem

object ContentItemMapper {

    fun mapItem(item: app.home.ContentItem): ContentItem {
        // Checked first, so an item with both programmes and a channel becomes an OttLiveItem,
        // never a ContentTile.
        if (item is LiveWithProgrammeModel && item.programmes != null){
            return mapWithExtras(item)
        }
        // Reached only when programmes is null; a channel alone yields a ContentTile.
        if (item is LiveWithProgrammeModel && item.channel != null) {
            return mapWithParent(item)
        }
        // Fallback for every other item, including a LiveWithProgrammeModel with neither
        // programmes nor channel.
        return mapGeneric(item)
    }

    /**
     * The channel image fills the third ImageSet slot. The last two slots are always empty, plot
     * is always empty and the aspect is fixed at 16:9.
     */
    private fun mapWithParent(item : LiveWithProgrammeModel):ContentItem{
            return ContentTile(
                index = item.index,
                type = item.type,
                deeplink = item.deeplink,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.year,
                    item.metaData.duration
                ),
                imageSet = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                columns = item.column,
                rows = item.row,
                isExpandable = item.isExpandable,
                tilesLayout = item.tilesLayout,
                subtitle = item.subtitle,
                title = item.title,
                lead = item.lead,
                description = item.description,
                plot = "",
                progress = item.progress,
                isSelected = false,
                badge = null,
                label = null,
                aspectWidth = 16,
                aspectHeight = 9,
                isVisible = true,
                state = ContentState(),
            )
    }


    /**
     * The same fields as mapWithParent, built as a plain ContentItem. State is a default
     * ContentState, so no paid or payable flags are carried.
     */
    private fun mapGeneric(item: app.home.ContentItem): ContentItem {
            return ContentItem(
                index = item.index,
                type = item.type,
                deeplink = item.deeplink,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.year,
                    item.metaData.duration
                ),
                imageSet = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                rows = item.row,
                columns = item.column,
                isExpandable = item.isExpandable,
                subtitle = item.subtitle,
                title = item.title,
                lead = item.lead,
                description = item.description,
                plot = "",
                progress = item.progress,
                isSelected = false,
                badge = null,
                label = null,
                aspectWidth = 16,
                aspectHeight = 9,
                isVisible = true,
                state = ContentState(),
                tilesLayout = item.tilesLayout,
            )
    }

        /**
         * Precondition: programmes and channel are both non-null. mapItem checks only programmes,
         * and the !! on either one throws if it is null.
         */
        private fun mapWithExtras(item: LiveWithProgrammeModel): ContentItem {
            return OttLiveItem(
                index = item.index,
                type = item.type,
                deeplink = item.deeplink,
                ottLiveStartTime = item.programmes!!.sinceTimeValue,
                ottLiveEndTime = item.programmes.tillTime,
                imageSet = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                rows = item.row,
                columns = item.column,
                isExpandable = item.isExpandable,
                ottLiveTitle = item.programmes.ottLiveTitleValue,
                ottLiveColor = item.programmes.ottLiveColorValue,
                subtitle = item.subtitle,
                title = item.title,
                lead = item.lead,
                description = item.description,
                plot = "",
                progress = item.progress,
                isSelected = false,
                badge = null,
                label = null,
                aspectWidth = 16,
                aspectHeight = 9,
                isVisible = true,
                channelId = item.channel!!.id,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.year,
                    item.metaData.duration
                ),
                tilesLayout = item.tilesLayout,
                state = ContentState(
                    isPurchased = item.paid,
                    isApproved = item.payable,
                )
            )
    }
}
