/*
 * Converts a catalog list item into a ContentItem tile based on its runtime type. toTile checks
 * six known item types in order. For each, it copies the shared fields: id, type, title, the 1x1
 * and 16x9 images, lead, description, paid product info, payload, layout and schedules. Each type
 * supplies its own values for availability, badge count, metadata, badge and paid access. Known
 * types get progress 0; every branch sets position 0, no freemium options and reuses the 1x1 image
 * as imageRatio. Any other ListItem becomes a fallback tile that keeps only id, type, title and
 * payload.
 */
package tiles.mapping

import catalog.CatalogContentItem
import app.catalog.DetailedCatalogItem
import app.catalog.ExtendedContentItem
import catalog.PaidProductInfo
import app.catalog.ProgrammeUiModel
import app.catalog.SeasonUiModel
import catalog.TilesLayout
import app.catalog.VodUiModel
import content.ContentItem
import app.agreement.model.ListItem
import tags.ContentTags

/**
 * The when tests types from top to bottom, so an item matching two branches takes the first.
 * ExtendedContentItem supplies isFeatured, seasonId, extras and isLive for availability, badge
 * count, badge and paid access. VodUiModel supplies isFree, episodeNumber and hasSubtitles.
 * ProgrammeUiModel supplies isFree, rating and metaData, with paid access always true.
 * SeasonUiModel supplies isFree, rating and isTilesVisible. DetailedCatalogItem and SeasonUiModel
 * get empty ContentTags. The CatalogContentItem deeplink cast to DEEPLINK? is not checked at
 * runtime because of type erasure. The fallback has a null deeplink and badge, empty strings,
 * progress 100, TilesLayout.NOT_KNOWN and an empty PaidProductInfo.
 */
fun <DEEPLINK> ListItem.toTile(tilesAspect: String): ContentItem<DEEPLINK> = when (val item = this) {
    is DetailedCatalogItem ->
        ContentItem<DEEPLINK>(
            id = item.id,
            type = item.type,
            deeplink = item.deeplink,
            title = item.title,
            imageRatio1x1Uri = item.image1x1Uri,
            imageRatio16x9Uri = item.imageCover16x9Uri,
            progress = 0,
            position = 0,
            isAvailable = item.isAvailable,
            hasFreemiumOptions = false,
            badgeCount = item.badgeCount,
            catalogItemMetaData = ContentTags.empty(),
            paidProductInfo = item.paidProductInfo,
            lead = item.lead,
            description = item.description,
            imageRatio = item.image1x1Uri,
            badge = item.badge,
            payload = item.payload,
            tilesLayout = item.tilesLayout,
            displaySchedules = item.displaySchedules,
            hasPaidAccess = item.hasPaidAccess
        )
    is ExtendedContentItem -> ContentItem<DEEPLINK>(
        id = item.id,
        type = item.type,
        deeplink = item.deeplink,
        title = item.title,
        imageRatio1x1Uri = item.image1x1Uri,
        imageRatio16x9Uri = item.imageCover16x9Uri,
        progress = 0,
        position = 0,
        isAvailable = item.isFeatured,
        hasFreemiumOptions = false,
        badgeCount = item.seasonId,
        catalogItemMetaData = item.catalogItemMetaData,
        paidProductInfo = item.paidProductInfo,
        lead = item.lead,
        description = item.description,
        imageRatio = item.image1x1Uri,
        badge = item.extras,
        payload = item.payload,
        tilesLayout = item.tilesLayout,
        displaySchedules = item.displaySchedules,
        hasPaidAccess = item.isLive
    )
    is VodUiModel -> ContentItem<DEEPLINK>(
        id = item.id,
        type = item.type,
        deeplink = item.deeplink,
        title = item.title,
        imageRatio1x1Uri = item.image1x1Uri,
        imageRatio16x9Uri = item.imageCover16x9Uri,
        progress = 0,
        position = 0,
        isAvailable = item.isFree,
        hasFreemiumOptions = false,
        badgeCount = item.episodeNumber,
        catalogItemMetaData = item.catalogItemMetaData,
        paidProductInfo = item.paidProductInfo,
        lead = item.lead,
        description = item.description,
        imageRatio = item.image1x1Uri,
        badge = item.badge,
        payload = item.payload,
        tilesLayout = item.tilesLayout,
        displaySchedules = item.displaySchedules,
        hasPaidAccess = item.hasSubtitles
     )
    is CatalogContentItem -> ContentItem<DEEPLINK>(
        id = item.id,
        type = item.type,
        deeplink = item.deeplink as DEEPLINK?,
        title = item.title,
        imageRatio1x1Uri = item.image1x1Uri,
        imageRatio16x9Uri = item.imageCover16x9Uri,
        progress = 0,
        position = 0,
        isAvailable = item.isAvailable,
        hasFreemiumOptions = false,
        badgeCount = item.badgeCount,
        catalogItemMetaData = item.catalogItemMetaData,
        paidProductInfo = item.paidProductInfo,
        lead = item.lead,
        description = item.description,
        imageRatio = item.image1x1Uri,
        badge = item.badge,
        payload = item.payload,
        tilesLayout = item.tilesLayout,
        displaySchedules = item.displaySchedules,
        hasPaidAccess = item.hasPaidAccess
     )
    is ProgrammeUiModel -> ContentItem<DEEPLINK>(
         id = item.id,
         type = item.type,
         deeplink = item.deeplink,
         title = item.title,
         imageRatio1x1Uri = item.image1x1Uri,
         imageRatio16x9Uri = item.imageCover16x9Uri,
         progress = 0,
         position = 0,
         isAvailable = item.isFree,
         hasFreemiumOptions = false,
         badgeCount = item.rating,
         catalogItemMetaData = item.metaData,
         paidProductInfo = item.paidProductInfo,
         lead = item.lead,
         description = item.description,
         imageRatio = item.image1x1Uri,
         badge = item.badge,
         payload = item.payload,
         tilesLayout = item.tilesLayout,
         displaySchedules = item.displaySchedules,
         hasPaidAccess = true
     )
    is SeasonUiModel -> ContentItem<DEEPLINK>(
         id = item.id,
         type = item.type,
         deeplink = item.deeplink,
         title = item.title,
         imageRatio1x1Uri = item.image1x1Uri,
         imageRatio16x9Uri = item.imageCover16x9Uri,
         progress = 0,
         position = 0,
         isAvailable = item.isFree,
         hasFreemiumOptions = false,
         badgeCount = item.rating,
         catalogItemMetaData = ContentTags.empty(),
         paidProductInfo = item.paidProductInfo,
         lead = item.lead,
         description = item.description,
         imageRatio = item.image1x1Uri,
         badge = item.badge,
         payload = item.payload,
         tilesLayout = item.tilesLayout,
         displaySchedules = item.displaySchedules,
         hasPaidAccess = item.isTilesVisible,
     )
    else -> ContentItem<DEEPLINK>(
         id = item.id,
         type = item.type,
         deeplink = null,
         title = item.title,
         imageRatio1x1Uri = "",
         imageRatio16x9Uri = "",
         progress = 100,
         position = 0,
         isAvailable = false,
         hasFreemiumOptions = false,
         badgeCount = null,
         catalogItemMetaData = ContentTags.empty(),
         paidProductInfo = PaidProductInfo.FACTORY.empty(),
         lead = "",
         description = "",
         imageRatio = "",
         badge = null,
         payload = item.payload,
         tilesLayout = TilesLayout.NOT_KNOWN,
         displaySchedules = listOf(),
         hasPaidAccess = false
     )
}
