/*
 * Common model for one catalog entry: identity, deeplink target, display text, images, schedules,
 * paid-product data and layout. BannerItem and PaidItem extend it and pass fixed values for the
 * fields they lack.
 */
package app.content

import app.agreement.model.DisplaySchedule
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.metadata.ContentTags
import org.threeten.bp.ZonedDateTime

/**
 * Every property is read-only except selected, which starts false; payload, subtitle, sourceId,
 * startTime and endTime default to null, and flagged to false.
 */
open class ContentItem<DEEPLINK>(
    val itemId: Int,
    val type: CatalogItemType,
    val target: DEEPLINK,
    val title: String,
    val itemImageUri: String,
    val previewImageUri: String,
    val ageRating: Int,
    val position: Int,
    val visible: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val channelNumber: Int?,
    val lead: String,
    val description: String,
    val metaData: ContentTags,
    val paidProductInfo: PaidProductInfo,
    val channelImage: String,
    val playable: Boolean,
    val badge: BadgeUiModel?,
    val payload: Any? = null,
    val isNew: Boolean,
    val subtitle: String? = null,
    val sourceId: String? = null,
    val startTime: ZonedDateTime? = null,
    val endTime: ZonedDateTime? = null,
    val tilesLayout: TilesLayout,
    val flagged: Boolean? = false,
    var selected: Boolean = false,
)
