package app.epg3

import android.net.Uri
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogItemImageUiModel
import app.metadata.ContentTags
import org.threeten.bp.ZonedDateTime
import pl.galverex.androidtv.catalog.presenter.epg.SectionSelectListener
import ui.preview.AvailabilityStatus

/**
 * Maps one EPG program onto the catalog tile model. The channel image goes in as its URI path, or
 * an empty string when the URI has none. Availability is always UNKNOWN and the tile axes are 1:1.
 */
class EpgProgramItem<DEEPLINK>(
    val channelId: String,
    channelImageUri: Uri,
    val number: Int,
    val epgTitle: String,
    type: CatalogItemType,
    deeplink: DEEPLINK,
    val live3: Boolean,
    val replayable: Boolean,
    imageUri: Uri,
    image16x9Uri: Uri,
    val catalogMetaData: ContentTags,
    val durationMillis: Long,
    val ageRating: Int,
    val dateFrom: ZonedDateTime,
    val dateTo: ZonedDateTime,
    lead: String,
    description: String,
    productBadge: BadgeUiModel?,
    paidInfo: Any?,
    autoplay: Boolean,
    tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(
    0, number, type, deeplink,
    CatalogItemImageUiModel(imageUri, image16x9Uri, channelImageUri.path ?: ""),
    0, false, 0, epgTitle, lead, description, catalogMetaData,
    PaidProductInfo.empty(), AvailabilityStatus.UNKNOWN, null,
    badge = productBadge, customData = paidInfo,
    xAxis = 1, yAxis = 1, showTileTitle = false,
    autoplay = autoplay, tilesLayout = tilesLayout,
) {
    /**
     * Assigned after construction and null until then.
     */
    var details: SectionSelectListener? = null
}
