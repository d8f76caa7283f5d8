package app.bundle

import app.bundle.BaseSection.ContentType
import app.bundle.BaseSection.LayoutType
import app.bundle.BaseSection.TilesLayout
import app.bundle.BaseSection.TitleDecoration
import playback.Content2
import org.threeten.bp.ZonedDateTime

/**
 * Every constructor value is also passed to BaseSection, so copy() rebuilds the base with the same
 * values. As a data class, equality covers only these constructor properties; hasMoreItems,
 * hasSortChanged and provider default to false, false and null.
 */
data class Section(
    override val id: Int,
    override val title: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val serialTitle: String?,
    val items: List<Content2>,
    val layoutType: LayoutType,
    val urlApp: String,
    val contentType: ContentType,
    val showTitle: Boolean,
    override val showTrailer: Boolean,
    val slug: String,
    val hasMoreItems: Boolean = false,
    val hasSortChanged: Boolean = false,
    val verticalCoverImage: String,
    override val showTileTitle: Boolean,
    val titleImageUri: String?,
    val isAutoplay: Boolean,
    val duration: Int?,
    private val artwork16x9Uri: String,
    val artwork1x1Uri: String,
    val szarpId: String?,
    val websiteId: String?,
    val provider: String? = null,
    val tilesLayout : TilesLayout,
    val titleDecoration : TitleDecoration
) : BaseSection<Content2>(id, title, since, till, items, layoutType, urlApp, contentType, showTitle, showTrailer, slug, hasMoreItems, hasSortChanged, showTileTitle, tilesLayout, titleDecoration) {


    /**
     * artwork16x9Uri is private, so this override is the only way to read it from outside.
     */
    override fun getArtwork16x9Uri() = artwork16x9Uri
    override val subtitle: String?
        get() = artwork1x1Uri
    override val schedule: ZonedDateTime
        get() = till

    override val serialId: Int?
        get() = duration
    override val posterUrl2: String?
        get() = titleImageUri
    override val isBookmarked: Boolean
        get() = isAutoplay
    override val imageUrl: String?
        get() = serialTitle
    override val window: ZonedDateTime
        get() = since

}
