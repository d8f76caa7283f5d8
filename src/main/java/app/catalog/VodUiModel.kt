/*
 * Carries one VOD entry as a ListItem, keeping genres, countries, rating, duration and the live
 * and download flags as separate values. Its id returns sectionId, so the entries of one section
 * share it.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem
import app.metadata.ContentTags

class VodUiModel<DEEPLINK>(
    val sectionId: Int,
    override val type: CatalogItemType,
    override val title: String,
    val deeplink: DEEPLINK,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val image1x1Uri: String,
    val isFree: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val paidProductInfo: PaidProductInfo,
    val episodeNumber: Int,
    val lead: String,
    val description: String,
    val genres: List<String>,
    val countries: List<String>,
    val rating: Int?,
    val duration: Int?,
    val badge: BadgeUiModel?,
    val hasSubtitles: Boolean,
    val isLive: Boolean,
    val isDownloadable: Boolean,
    val tilesLayout: TilesLayout
) : ListItem() {

    override val id: Int
        get() = sectionId

    /**
     * Builds a new ContentTags from the current values on every read, so two reads give distinct
     * instances; a null rating or duration is passed through as null.
     */
    val metaData: ContentTags
        get() = ContentTags(genres = genres,
                countries = countries,
                rating = rating,
                duration = duration,
                isLive = isLive,
                isDownloadable = isDownloadable)
}
