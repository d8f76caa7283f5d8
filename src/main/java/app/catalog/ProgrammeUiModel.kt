/*
 * Carries one programme entry as a ListItem, keeping image URIs as plain strings and its metadata
 * as ContentTags. Its id is the section id rather than an item id, so every programme built for
 * one section reports the same id. Its payload hands back customData.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem
import app.metadata.ContentTags

class ProgrammeUiModel<DEEPLINK>(
    val sectionId: Int,
    override val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val image1x1Uri: String,
    val catalogItemMetaData: ContentTags,
    val paidProductInfo: PaidProductInfo,
    override val title: String,
    val lead: String,
    val description: String,
    val episodeNumber: Int,
    val isFree: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val rating: Int?,
    val genres: List<String>,
    val badge: BadgeUiModel?,
    val customData: Any?,
    isCatchupEpisode: Boolean,
    val tilesLayout: TilesLayout
) : ListItem() {

    override val id: Int
        get() = sectionId

    override val payload: Any?
        get() = customData
}
