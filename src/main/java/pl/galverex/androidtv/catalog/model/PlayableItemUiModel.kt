package pl.galverex.androidtv.catalog.model

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogImageModel
import app.metadata.ContentTags
import ui.preview.AvailabilityStatus

/**
 * A catalog item that plays; the section presenters register their own card for it (progress and
 * media chips), so it is a class of its own for the presenter selector.
 */
open class PlayableItemUiModel<DEEPLINK>(
    sectionId: Int,
    itemId: Int,
    type: CatalogItemType,
    deeplink: DEEPLINK,
    iImageUiModel: CatalogImageModel,
    playTime: Int,
    hasTrailer: Boolean,
    durationSecs: Int,
    title: String,
    lead: String,
    description: String,
    metaData: ContentTags,
    paidProductInfo: PaidProductInfo,
    productBadge: AvailabilityStatus,
    rating: Int?,
    badge: BadgeUiModel?,
    customData: Any?,
    xAxis: Int,
    yAxis: Int,
    showTileTitle: Boolean,
    tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(
    sectionId, itemId, type, deeplink, iImageUiModel, playTime, hasTrailer, durationSecs, title, lead,
    description, metaData, paidProductInfo, productBadge, rating,
    badge = badge,
    customData = customData,
    xAxis = xAxis,
    yAxis = yAxis,
    showTileTitle = showTileTitle,
    tilesLayout = tilesLayout
)
