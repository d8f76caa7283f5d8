/*
 * Builds a ContentItem from two optional sources, a VOD model and a deep-link item. Each field
 * prefers the VOD model's value, then falls back to the deep-link item, then to a fixed default
 * such as 0, an empty string, NOT_KNOWN or empty tags. The deeplink, sort order and payload come
 * only from the deep-link item, and the 1x1 image comes only from the VOD model.
 */
package app.tiles

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.ExtendedContentItem
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.VodUiModel
import app.content.ContentItem
import app.metadata.ContentTags
import org.threeten.bp.ZonedDateTime

/**
 * With both sources null the tile still builds, with id 0, type NOT_KNOWN and empty texts. When
 * the VOD model is absent, isFree falls back to the deep-link item's isFeatured and episodeNumber
 * falls back to its seasonId. The timestamp is kept only on this class, and isNew is always false.
 */
class ContentTile<DEEPLINK>(
    val sourceInfo: VodUiModel<*>?,
    val deepLinkSource: ExtendedContentItem<DEEPLINK>?,
    val timestamp: ZonedDateTime,
    paidProductInfo: PaidProductInfo,
    badge: BadgeUiModel?,
    playable: Boolean,
    uiData: Any?,
    fromId: String?,
    start: ZonedDateTime?,
    end: ZonedDateTime?,
    layout: TilesLayout,
    isFlagged: Boolean?,
) :
    ContentItem<DEEPLINK?>(
            sourceInfo?.id ?: deepLinkSource?.id ?: 0,
            sourceInfo?.type ?: deepLinkSource?.type ?: CatalogItemType.NOT_KNOWN,
            deepLinkSource?.deeplink,
            ((sourceInfo?.title) ?: deepLinkSource?.title ?: ""),
            sourceInfo?.imageCover16x9Uri ?: deepLinkSource?.imageCover16x9Uri ?: "",
            sourceInfo?.image3x4Uri ?: deepLinkSource?.image3x4Uri ?: "",
            deepLinkSource?.sortOrder ?: 0,
            0,
            sourceInfo?.isFree ?: (deepLinkSource?.isFeatured ?: false),
            sourceInfo?.displaySchedules ?: deepLinkSource?.displaySchedules ?: listOf(),
            sourceInfo?.episodeNumber ?: deepLinkSource?.seasonId ?: 0,
            sourceInfo?.lead ?: (deepLinkSource?.lead ?: ""),
            sourceInfo?.description ?: (deepLinkSource?.description ?: ""),
            sourceInfo?.metaData ?: deepLinkSource?.catalogItemMetaData
                ?: ContentTags.empty(),
            paidProductInfo,
            sourceInfo?.image1x1Uri ?: "",
            isNew = false,
            badge = badge,
            payload = deepLinkSource?.extras,
            playable = playable,
            sourceId = fromId,
            startTime = start,
            endTime = end,
            tilesLayout = layout,
            flagged = isFlagged
    )
