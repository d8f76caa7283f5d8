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
        if (item is LiveWithProgrammeModel && item.programmes != null && item.channel != null){
            return mapWithExtras(item)
        }
        // Reached only when programmes is null; a channel alone yields a ContentTile.
        if (item is LiveWithProgrammeModel && item.channel != null) {
            return mapWithParent(item)
        }
        // Fallback for every other item, including a LiveWithProgrammeModel without a channel.
        return mapGeneric(item)
    }

    /**
     * The channel image fills the third ImageSet slot and the last two slots are always empty. The
     * grid position becomes the tile size, and no paid or payable flags are carried.
     */
    private fun mapWithParent(item : LiveWithProgrammeModel):ContentItem{
            return ContentTile(
                contentId = item.index,
                type = item.type,
                source = item.deeplink,
                imageModel = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                rank = 0,
                highlighted = item.highlighted,
                index = item.index,
                title = item.title,
                lead = item.lead,
                description = item.description,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.minValue,
                    item.metaData.maxValue
                ),
                paidProductInfo = ContentState(false, false, false, null, null, null, null, null),
                productBadge = "",
                priority = null,
                premium = false,
                label = null,
                extra = item.extra,
                width = item.column,
                height = item.row,
                locked = false,
                subtitle = item.subtitle,
                tilesLayout = item.tilesLayout,
            )
    }


    /**
     * The same fields as mapWithParent, built as a plain ContentItem. State is an empty
     * ContentState, so no paid or payable flags are carried.
     */
    private fun mapGeneric(item: app.home.ContentItem): ContentItem {
            return ContentItem(
                contentId = item.index,
                type = item.type,
                source = item.deeplink,
                imageModel = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                rank = 0,
                highlighted = item.highlighted,
                index = item.index,
                title = item.title,
                lead = item.lead,
                description = item.description,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.minValue,
                    item.metaData.maxValue
                ),
                paidProductInfo = ContentState(false, false, false, null, null, null, null, null),
                productBadge = "",
                priority = null,
                label = null,
                extra = item.extra,
                width = item.column,
                height = item.row,
                locked = false,
                subtitle = item.subtitle,
                tilesLayout = item.tilesLayout,
            )
    }

        /**
         * Precondition: programmes and channel are both non-null. mapItem checks both first,
         * and the !! on either one throws if it is null. The programme's air times and live title
         * and colour are kept, and the paid and payable flags go into the state.
         */
        private fun mapWithExtras(item: LiveWithProgrammeModel): ContentItem {
            return OttLiveItem(
                contentId = item.index,
                type = item.type,
                source = item.deeplink,
                posterImage = item.programmes!!.sinceTime,
                backdropImage = item.programmes.tillTime,
                imageModel = ImageSet(item.image, item.image16x9, item.channelImage, "", ""),
                rank = 0,
                highlighted = item.highlighted,
                index = item.channel!!.id,
                ottLiveTitle = item.programmes.ottLiveTitle,
                ottLiveColor = item.programmes.ottLiveColor,
                title = item.title,
                lead = item.lead,
                description = item.description,
                metaData = MetaData(
                    item.metaData.genres,
                    item.metaData.countries,
                    item.metaData.minValue,
                    item.metaData.maxValue
                ),
                paidProductInfo = ContentState(item.paid, item.payable, false, null, null, null, null, null),
                productBadge = "",
                priority = null,
                label = null,
                extra = item.extra,
                width = item.column,
                height = item.row,
                locked = false,
                subtitle = item.subtitle,
                tilesLayout = item.tilesLayout,
            )
    }
}
