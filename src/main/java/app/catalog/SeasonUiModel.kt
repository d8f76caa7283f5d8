/*
 * Carries one season entry as a ListItem, with string image URIs, the season number, schedules and
 * product info. As in the programme model, id returns sectionId, so the seasons of one section
 * share an id; payload is not overridden here.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem

class SeasonUiModel<DEEPLINK>(
    val sectionId: Int,
    override val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val image1x1Uri: String,
    override val title: String,
    val lead: String,
    val description: String,
    val number: Int,
    val isFree: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val paidProductInfo: PaidProductInfo,
    val rating: Int?,
    val genres: List<String>,
    val badge: BadgeUiModel?,
    val tilesVisible: Boolean,
    val tilesLayout: TilesLayout
) : ListItem() {

    override val id: Int
        get() = sectionId
}
