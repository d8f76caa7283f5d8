/*
 * Represents a "more" tile of a section. It keeps its label in this class and gives the base an
 * empty title, an empty image and no badge, while passing customData and the grid position
 * through.
 */
package app.catalog

import app.catalog.image.ImageUiModel
import app.metadata.ContentTags
import ui.preview.AvailabilityStatus

/**
 * Because equality uses only the class and itemId, any two MoreUiModel instances are equal and
 * share hash 987, even across sections.
 */
class MoreUiModel<DEEPLINK>(sectionId: Int, deeplink: DEEPLINK, val label: String, customData: Any?, xAxis: Int, yAxis: Int) : CatalogItemUiModel<DEEPLINK>(
        sectionId = sectionId,
        // every "more" tile shares this id
        itemId = 987,
        type = CatalogItemType.MORE,
        deeplink = deeplink,
        iImageUiModel = ImageUiModel.empty(),
        xAxis = xAxis,
        yAxis = yAxis,
        title = "",
        metaData = ContentTags.empty(),
        paidProductInfo = PaidProductInfo.FACTORY.empty(),
        productBadge = AvailabilityStatus.UNKNOWN,
        badge = null,
        customData = customData,
        showTileTitle = true,
        playTime = 0,
        hasTrailer = false,
        durationSecs = 0,
        lead = "",
        description = "",
        rating = null,
        autoplay = false,
        titleImageUri = null,
        tilesLayout = TilesLayout.NOT_KNOWN
)
