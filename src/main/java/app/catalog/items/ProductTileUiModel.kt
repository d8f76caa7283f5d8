/*
 * Catalog tile model for products that passes its arguments to CatalogItemUiModel and keeps an
 * optional live label and colour as nullable properties. Unlike the live tile, it lets callers
 * choose showTileTitle and turns an optional title image string into a Uri.
 */
package app.catalog.items

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogImageModel
import app.metadata.ContentTags
import org.threeten.bp.ZonedDateTime
import ui.preview.AvailabilityStatus

/**
 * Most optional arguments default to null or false. A null titleImage yields a null titleImageUri
 * because Uri.parse runs only inside let. The availability times go to primaryImage and
 * secondaryImage.
 */
class ProductTileUiModel<DEEPLINK>(
    itemId: Int,
    type: CatalogItemType,
    deeplink: DEEPLINK,
    title: String,
    val liveTitle: String? = null,
    val liveColor: String? = null,
    lead: String,
    description: String,
    metaData: ContentTags,
    rating: Int,
    iImageUiModel: CatalogImageModel,
    paidProductInfo: PaidProductInfo,
    badge: BadgeUiModel?,
    xAxis: Int,
    yAxis: Int,
    focused: Boolean,
    data: Any?,
    titleImage: String? = null,
    availableFromTime: ZonedDateTime? = null,
    availableToTime: ZonedDateTime? = null,
    tilesLayout: TilesLayout,
    productBadge: AvailabilityStatus = AvailabilityStatus.UNKNOWN,
    hasPreview: Boolean? = false,
    showTileTitle: Boolean = false
) : CatalogItemUiModel<DEEPLINK>(
    0,
    itemId,
    type,
    deeplink,
    iImageUiModel,
    0,
    false,
    0,
    title,
    lead,
    description,
    metaData,
    paidProductInfo,
    productBadge,
    rating,
    badge = badge,
    customData = data,
    xAxis = xAxis,
    yAxis = yAxis,
    itemFocused = focused,
    showTileTitle = showTileTitle,
    titleImageUri = titleImage?.let { android.net.Uri.parse(it) },
    primaryImage = availableFromTime,
    secondaryImage = availableToTime,
    tilesLayout = tilesLayout,
    trailerAvailable = hasPreview
)
