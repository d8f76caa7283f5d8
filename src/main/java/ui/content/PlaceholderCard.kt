package ui.content

import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.ImageUiModel
import app.metadata.ContentTags
import ui.preview.AvailabilityStatus

/**
 * Empty catalog item filled with default values.
 */
class PlaceholderCard<DeeplinkType>(): CatalogItemUiModel<DeeplinkType>(
    itemId = 0,
    sectionId = 0,
    type = CatalogItemType.VOD,
    title = "",
    iImageUiModel = ImageUiModel.empty(),
    playTime = 0,
    hasTrailer = false,
    durationSecs = 0,
    lead = "",
    metaData = ContentTags.empty(),
    paidProductInfo = PaidProductInfo.empty(),
    productBadge = AvailabilityStatus.UNKNOWN,
    rating = null,
    badge = null,
    customData = null,
    showTileTitle = false,
    subtitle = null,
    description = "",
    xAxis = 1,
    yAxis = 1,
    deeplink = null as DeeplinkType,
    tilesLayout = TilesLayout.NOT_KNOWN
)
