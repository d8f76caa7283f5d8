/*
 * Holds one catalog entry as a list item. It carries an id, a deeplink of any type, image URIs,
 * tags, paid-product state, texts, schedules and a tile layout. The sort order, genres and two of
 * the image URIs are kept private.
 */
package app.catalog

import app.agreement.model.DisplaySchedule
import app.agreement.model.ListItem
import app.metadata.ContentTags
import pl.galverex.androidtv.catalog.presenter.BasePresenter

class ContentItem<DEEPLINK> constructor(
    val contentId: Int,
    override val type: CatalogItemType,
    val deeplink: DEEPLINK,
    val imageCover16x9Uri: String,
    private val imageArt16x9Uri: String,
    private val image3x4Uri: String,
    val image1x1Uri: String,
    val catalogItemMetaData: ContentTags,
    val paidProductInfo: PaidProductInfo,
    override val title: String,
    val lead: String,
    val description: String,
    private val sortOrder: Int,
    val isFeatured: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val seasonId: Int?,
    private val genres: List<String>,
    val extras: BasePresenter<*, *>?,
    val isLive: Boolean,
    val tilesLayout: TilesLayout
) : ListItem() {
    /**
     * The list-item id is the content id, so two items with the same contentId report the same id.
     */
    override val id: Int
        get() = contentId
}
