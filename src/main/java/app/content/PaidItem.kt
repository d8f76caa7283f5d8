/*
 * A ContentItem for a paid product that adds a duration in days, listed elements, offered payment
 * schedules and a paid flag to the base fields.
 */
package app.content

import app.agreement.model.ListItem
import app.agreement.model.ProductOffer
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.metadata.ContentTags

/**
 * Unlike BannerItem, paidProductInfo comes from the caller, and subtitle, sourceId, startTime and
 * endTime are passed as null explicitly. As in BannerItem, lead becomes description, the inherited
 * lead is empty, and ageRating and position are 0.
 */
class PaidItem<DEEPLINK>(
    itemId: Int,
    type: CatalogItemType,
    target: DEEPLINK,
    title: String,
    image: String,
    lead: String,
    durationDays: Int,
    visible: Boolean,
    elements: List<ListItem>,
    paymentSchedules: List<ProductOffer>,
    isPaid: Boolean,
    paidProductInfo: PaidProductInfo,
    playable: Boolean,
    badge: BadgeUiModel?,
    payload: Any?,
    isNew: Boolean,
    tilesLayout: TilesLayout,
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
    paidProductInfo = paidProductInfo,
    channelImage = "",
    playable = playable,
    badge = badge,
    payload = payload,
    isNew = isNew,
    subtitle = null,
    sourceId = null,
    startTime = null,
    endTime = null,
    tilesLayout = tilesLayout,
) {
    val durationDays: Int = durationDays

    val elements: List<ListItem> = elements

    val paymentSchedules: List<ProductOffer> = paymentSchedules

    /**
     * isPaid is the only property added here that can change after construction, so the paid flag
     * can be updated on the existing instance.
     */
    var isPaid: Boolean = isPaid
}
