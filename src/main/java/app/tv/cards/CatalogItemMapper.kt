/*
 * Converts EPG entries into programme card items for the TV grid. toCardItems maps each entry in
 * order. It uses resolveItemId and resolveImageUri to treat EMPTY_PROGRAMME placeholders
 * specially, and the timeline scale to turn start times into pixels.
 */
package app.tv.cards

import android.net.Uri
import android.view.View
import app.catalog.CatalogItemType
import app.catalog.TilesLayout
import app.epg.TimelineScale
import app.epg3.EpgProgramItem
import catalog.util.ResourceResolver
import epg.EpgEntry
import pl.galverex.androidtv.catalog.CatalogResources

object CatalogItemMapper {
    /**
     * Placeholders get View.generateViewId(), a fresh id on every call, so the same empty slot
     * gets a different id each time it is mapped; any other type returns index unchanged.
     */
    fun resolveItemId(index: Int, type: CatalogItemType): Int {
        return if (type == CatalogItemType.EMPTY_PROGRAMME) View.generateViewId() else index
    }

    /**
     * For placeholders the given string is ignored and a bundled preview resource is used;
     * otherwise the string is parsed as is.
     */
    fun resolveImageUri(image16x9Uri: String, type: CatalogItemType): Uri {
        if (type == CatalogItemType.EMPTY_PROGRAMME) {
            return ResourceResolver.getUriFromResource(CatalogResources.empty_program_image_preview)
        }
        return Uri.parse(image16x9Uri)
    }

    fun <DEEPLINK> toCardItems(
        list: List<EpgEntry<DEEPLINK>>,
        drawHelper: TimelineScale
    ): List<EpgProgramItem<DEEPLINK>> {
        // Output has the same size and order as list; an empty list gives an empty result.
        return list.map { entry ->
            val channelImage = Uri.parse(entry.channelImage)
            // Only the 16x9 image is swapped for placeholders; imageUri and channelImage are
            // always parsed from the entry.
            val imageUri = Uri.parse(entry.imageUri);
            // The entry's number (the programme's id) passes through resolveItemId, so placeholders get
            // generated ids. The horizontal position comes from the timeline scale applied to
            // startTime.
            EpgProgramItem(
                channelId = entry.channelId,
                channelImageUri = channelImage,
                number = resolveItemId(entry.channelNumber, entry.type),
                epgTitle = entry.epgTitle,
                type = entry.type,
                deeplink = entry.deepLink,
                live3 = entry.live,
                replayable = entry.replayable,
                imageUri = imageUri,
                image16x9Uri = resolveImageUri(entry.image16x9Uri, entry.type),
                catalogMetaData = entry.metaData,
                durationMillis = entry.startTime,
                ageRating = drawHelper.toPixels(entry.startTime),
                dateFrom = entry.dateFrom,
                dateTo = entry.dateTo,
                lead = entry.lead,
                description = entry.description,
                productBadge = entry.extra,
                paidInfo = null,
                autoplay = true,
                tilesLayout = TilesLayout.NOT_KNOWN,
            )
        }
    }
}
