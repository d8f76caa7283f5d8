/*
 * Describes a DVB live channel tile within the general catalog item model. Apart from the channel
 * id, title, deeplink and grid position, every base value is fixed. The section is 0, the image
 * comes from a bundled logo resource with its other slots empty, and there is no badge, no rating
 * and an unknown tiles layout.
 */
package app.catalog

import android.net.Uri
import app.catalog.image.ImageUiModel
import app.metadata.ContentTags
import catalog.util.ResourceResolver
import pl.galverex.androidtv.catalog.CatalogResources
import ui.preview.AvailabilityStatus

/**
 * itemId is channelId.toInt(), which keeps only the low 32 bits. For example, 4294967297 becomes
 * 1, so two channels whose ids differ only above those bits count as equal.
 */
class DvbLiveUiModel<DEEPLINK>(val channelId: Long,
                               title: String,
                               uiNumber: String,
                               maxAllowedResolution: String,
                               deeplink: DEEPLINK,
                               xAxis: Int,
                               yAxis: Int
) : CatalogItemUiModel<DEEPLINK>(sectionId = 0,
        itemId = channelId.toInt(),
        type = CatalogItemType.DVB_LIVE,
        deeplink = deeplink,
        iImageUiModel = ImageUiModel(ResourceResolver.getUriFromResource(CatalogResources.dvb_t2_logo), Uri.EMPTY, "", "", ""),
        xAxis = xAxis,
        yAxis = yAxis,
        title = title,
        metaData = ContentTags.empty(),
        paidProductInfo = PaidProductInfo.FACTORY.empty(),
        productBadge = AvailabilityStatus.UNKNOWN,
        badge = null,
        customData = null,
        showTileTitle = true,
        playTime = 0,
        hasTrailer = false,
        durationSecs = 0,
        lead = "",
        description = "",
        rating = null,
        autoplay = false,
        titleImageUri = null,
        tilesLayout = TilesLayout.NOT_KNOWN)
