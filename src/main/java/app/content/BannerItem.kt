/*
 * Builds a banner as a ContentItem from a smaller set of inputs, giving each base field a banner
 * lacks a fixed empty, zero or null value.
 */
package app.content

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.metadata.ContentTags

/**
 * The lead argument is passed on as description, while the inherited lead is always the empty
 * string; image becomes itemImageUri, and ageRating and position are fixed at 0.
 */
class BannerItem<DEEPLINK>(
    itemId: Int,
    type: app.catalog.CatalogItemType,
    target: DEEPLINK,
    title: String,
    image: String,
    lead: String,
    metaData: String,
    visible: Boolean,
    playable: Boolean,
    badge: BadgeUiModel?,
    payload: Any?,
    isNew: Boolean,
    subtitle: String?,
    tilesLayout: TilesLayout
) : ContentItem<DEEPLINK>(
    itemId = itemId,
    type = type,
    target = target,
    title = title,
    itemImageUri = image,
    previewImageUri = "",
    ageRating = 0,
    position = 0,
    visible = visible,
    displaySchedules = listOf(),
    channelNumber = null,
    lead = "",
    description = lead,
    metaData = ContentTags.empty(),
    paidProductInfo = PaidProductInfo.FACTORY.empty(),
    channelImage = "",
    playable = playable,
    badge = badge,
    payload = payload,
    isNew = isNew,
    subtitle = subtitle,
    tilesLayout = tilesLayout,
)
