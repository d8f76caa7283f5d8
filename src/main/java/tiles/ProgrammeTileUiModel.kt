package tiles

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogImageModel
import app.metadata.ContentTags
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.galverex.androidtv.catalog.model.OptionParams
import ui.preview.AvailabilityStatus

/**
 * A programme's card: the programme's times, channel and progress, and its tile proportions as the
 * card's axes. The options are kept for the card's menu.
 */
class ProgrammeTileUiModel<DEEPLINK>(
    id: Int, type: CatalogItemType, deeplink: DEEPLINK,
    val startDate: ZonedDateTime, val endDate: ZonedDateTime,
    title: String, subtitle: String?, description: String, val channelName: String, val genre: String?,
    badge: BadgeUiModel?, val progress: Int, imageModel: CatalogImageModel, val optionsConfig: OptionParams,
    val liveLabel: String?, ageRating: Int?, widthProportion: Int, heightProportion: Int, showTitle: Boolean,
    tags: List<String>?, val seasonAndEpisode: String?, tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(
    0, id, type, deeplink, imageModel, 0, false, Duration.between(startDate, endDate).seconds.toInt(), title, "", description,
    ContentTags(genres = listOfNotNull(genre)), PaidProductInfo.empty(), AvailabilityStatus.UNKNOWN, ageRating,
    badge = badge, customData = null, xAxis = widthProportion, yAxis = heightProportion, showTileTitle = showTitle, tags = tags,
    subtitle = subtitle, primaryImage = startDate, secondaryImage = endDate, tilesLayout = tilesLayout
)

/**
 * A channel's card, with the channel's number and the programme it airs now, if known.
 */
class ChannelTileUiModel<DEEPLINK>(
    id: Int, type: CatalogItemType, deeplink: DEEPLINK, title: String, description: String, val genre: String?,
    badge: BadgeUiModel?, val channelNumber: Int, imageModel: CatalogImageModel, val optionsConfig: OptionParams,
    val progress: Int?, widthProportion: Int, heightProportion: Int, showTitle: Boolean,
    val liveProgramme: ProgrammeTileUiModel<DEEPLINK>?, tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(
    0, id, type, deeplink, imageModel, 0, false, 0, title, "", description,
    ContentTags(genres = listOfNotNull(genre)), PaidProductInfo.empty(), AvailabilityStatus.UNKNOWN, null,
    badge = badge, customData = null, xAxis = widthProportion, yAxis = heightProportion, showTileTitle = showTitle,
    tilesLayout = tilesLayout
)
