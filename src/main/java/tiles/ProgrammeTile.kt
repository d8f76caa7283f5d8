package tiles

import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import org.threeten.bp.ZonedDateTime

/**
 * A programme's tile fields as mapProgramToTile reads them from the programme: its times, texts
 * and image addresses. progress is the percentage of the programme already aired.
 */
data class ProgrammeTile<DEEPLINK>(
    val id: Int,
    val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val title: String,
    val subtitle: String?,
    val description: String,
    val channelName: String,
    val genre: String?,
    val badge: BadgeUiModel?,
    val progress: Int,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val logoUrl: String,
    val backgroundUrl: String,
    val tags: List<String>,
    val seasonAndEpisode: String?
)

/**
 * A channel's tile fields as mapChannelToTile reads them from the channel.
 */
data class ChannelTile<DEEPLINK>(
    val id: Int,
    val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val title: String,
    val description: String,
    val genre: String?,
    val badge: BadgeUiModel?,
    val channelNumber: Int,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val logoUrl: String
)
