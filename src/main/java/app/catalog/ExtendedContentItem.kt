/*
 * Carries a catalog entry like the plain content item, but with every image, sort and genre field
 * public. It adds live titles and a colour, a since–till time window and opaque custom data.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem
import app.metadata.ContentTags
import pl.galverex.androidtv.catalog.presenter.BasePresenter
import org.threeten.bp.ZonedDateTime

class ExtendedContentItem<DEEPLINK> constructor(
    val contentId: Int,
    override val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image3x4Uri: String,
    val image1x1Uri: String,
    val catalogItemMetaData: ContentTags,
    val paidProductInfo: PaidProductInfo,
    override val title: String,
    val ottLiveTitle: String,
    val ottLiveColor: String,
    val description: String,
    val lead: String,
    val sortOrder: Int,
    val isFeatured: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val seasonId: Int?,
    val genres: List<String>,
    val sinceTime: ZonedDateTime,
    val tillTime: ZonedDateTime,
    val extras: BasePresenter<*, *>?,
    val customData: Any?,
    val isLive: Boolean,
    val liveTitle: String,
    val tilesLayout: TilesLayout
) : ListItem() {
    /**
     * Reports contentId as the list-item id.
     */
    override val id: Int
        get() = contentId
    /**
     * Exposes customData as the list-item payload, so anyone reading the payload gets exactly what
     * was passed in, including null.
     */
    override val payload: Any?
        get() = customData
}
