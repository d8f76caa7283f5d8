/*
 * Holds one guide slot for a channel: channel data repeated on each entry, title, start and end
 * times, images, descriptions, an optional badge and a deep link whose type the caller chooses.
 */
package epg

import app.metadata.ContentTags
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import org.threeten.bp.ZonedDateTime

class EpgEntry<DEEPLINK>(
    val channelId: String,
    val channelImage: String,
    val channelNumber: Int,
    val epgTitle: String,
    val type: CatalogItemType,
    val deepLink: DEEPLINK,
    val live: Boolean,
    val replayable: Boolean,
    val imageUri: String,
    val image16x9Uri: String,
    val metaData: ContentTags,
    val startTime: Long,
    val dateFrom: ZonedDateTime,
    val dateTo: ZonedDateTime,
    val lead: String,
    val description: String,
    val extra: BadgeUiModel?
)
