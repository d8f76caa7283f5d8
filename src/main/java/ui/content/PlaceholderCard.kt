package ui.content

import app.catalog.CatalogItemStatus
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.image.ImageUiModel
import app.metadata.ContentTags
import ui.preview.AvailabilityStatus

/**
 * Empty catalog item filled with default values.
 */
class PlaceholderCard<DeeplinkType>(): CatalogItemUiModel<DeeplinkType>(
    id = 0,
    position = 0,
    type = CatalogItemType.VOD,
    title = null,
    image = ImageUiModel.Loading,
    progress = 0,
    isEditMode = false,
    rowId = 0,
    internalRowId = "",
    internalId = "",
    rowTitle = "",
    tags = ContentTags.empty(),
    paidProductInfo = PaidProductInfo.empty(),
    availabilityStatus = AvailabilityStatus.UNKNOWN,
    horizontalNumberHint = 0,
    showRowTitle = false,
    subtitle = null,
    description = null,
    columnsCount = 1,
    rowNumber = 1,
    isLettersGrid = true,
    deeplink = null,
    itemStatus = CatalogItemStatus.NOT_KNOWN
)
