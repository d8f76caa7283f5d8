/*
 * Carries the full detail of one catalog entry as a `ListItem`: the deeplink, four image URIs,
 * tags, payment info, age limit, availability, display schedules, genres, badge and layout. `id`
 * is read straight from `number`, so two items with the same `number` report the same id.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem
import app.metadata.ContentTags

class DetailedCatalogItem<DEEPLINK>(
    val number: Int,
    override val type: CatalogItemType,
    val deeplink : DEEPLINK,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val image1x1Uri: String,
    val catalogItemMetaData: ContentTags,
    val paidProductInfo: PaidProductInfo,
    override val title: String,
    val lead: String,
    val description: String,
    val ageLimit: Int,
    val isAvailable: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val badgeCount: Int?,
    val genres: List<String>,
    val badge: BadgeUiModel?,
    val hasPaidAccess: Boolean,
    val tilesLayout: TilesLayout
) : ListItem() {
    override val id: Int get() = number
}
