/*
 * Catalog tile model for live content. It forwards its arguments to CatalogItemUiModel with
 * several positional values fixed to 0 or false and the tile title hidden. It keeps a live label
 * and colour of its own, and getDisplayTitle joins that label with the title for display.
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
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds
import ui.preview.AvailabilityStatus

/**
 * availableFromTime and availableToTime reach the base as primaryImage and secondaryImage, genres
 * become tags, and hasPreview, false by default, becomes trailerAvailable.
 */
class OttLiveUiModel<DEEPLINK>(
    itemId: Int,
    type: CatalogItemType,
    deeplink: DEEPLINK,
    availableFromTime: ZonedDateTime?,
    availableToTime: ZonedDateTime?,
    iImageUiModel: CatalogImageModel,
    paidProductInfo: PaidProductInfo,
    val liveTitle: String,
    val liveColor: String,
    title: String,
    lead: String,
    description: String,
    metaData: ContentTags,
    rating: Int?,
    badge: BadgeUiModel?,
    data: Any?,
    xAxis: Int,
    yAxis: Int,
    focused: Boolean,
    genres: List<String>,
    scaleMode: String?,
    productBadge: AvailabilityStatus = AvailabilityStatus.UNKNOWN,
    tilesLayout: TilesLayout,
    hasPreview: Boolean? = false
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
    tags = genres,
    showTileTitle = false,
    primaryImage = availableFromTime,
    secondaryImage = availableToTime,
    tilesLayout = tilesLayout,
    trailerAvailable = hasPreview
) {

    /**
     * An empty title gives the translated no-data string. A title with an empty liveTitle is shown
     * alone. Otherwise the live label is prefixed: liveTitle "LIVE" and title "News" give "LIVE:
     * News".
     */
    fun getDisplayTitle(): String {
        return when {
            // Reached whenever either part is empty, so the colon form is built only when both are
            // present.
            title.isEmpty() || liveTitle.isEmpty() -> {
                if (title.isNotEmpty()) {
                    title
                } else {
                    TranslationManager.getStringById(StringIds.i18n_no_data_title)
                }
            }
            else -> {
                "$liveTitle: $title"
            }
        }
    }
}
