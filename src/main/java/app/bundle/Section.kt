package app.bundle

import playback.Content2
import org.threeten.bp.ZonedDateTime

/**
 * Represents a UI section within the application feed.
 * Sections group related content items.
 *
 * @property id Unique identifier of the section.
 * @property title Human-readable section title.
 * @property since Start of the section’s time window.
 * @property till End of the section’s time window.
 * @property items Content items inside the section.
 * @property layoutType Layout style used when displaying section items.
 * @property urlApp URL of the section in the app.
 * @property contentType Underlying content format of the section.
 * @property showTrailer Whether trailer preview is supported.
 * @property showTileTitle Whether tile titles should be displayed in the UI.
 * @property slug Textual identifier of the section.
 * @property loginRequired Whether authentication is required to access the section.
 * @property autoplay Whether preview playback for items should start automatically.
 * @property isActive Whether the section is currently active.
 * @property tilesLayout Layout style for individual tiles.
 * @property titleDecoration Decoration applied to the title (e.g., LIVE indicator).
 *
 * As a data class, equality covers only the constructor properties; hasMoreItems,
 * hasSortChanged, provider, loginRequired and isActive default to false, false, null, false and
 * true. autoplay reads isAutoplay.
 */
data class Section(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val serialTitle: String?,
    val items: List<Content2>,
    val layoutType: LayoutType,
    val urlApp: String,
    val contentType: ContentType,
    val showTitle: Boolean,
    val showTrailer: Boolean,
    val slug: String,
    val hasMoreItems: Boolean = false,
    val hasSortChanged: Boolean = false,
    val verticalCoverImage: String,
    val showTileTitle: Boolean,
    override val titleImageUri: String?,
    override val isAutoplay: Boolean,
    override val duration: Int?,
    override val artwork16x9Uri: String,
    override val artwork1x1Uri: String,
    val szarpId: String?,
    val websiteId: String?,
    val provider: String? = null,
    val tilesLayout : TilesLayout,
    val titleDecoration : TitleDecoration,
    override val loginRequired: Boolean = false,
    val isActive: Boolean = true,
) : BaseItem<Content2>() {

    /**
     * Fixed to SECTION for every section, whatever contentType is. Code that branches on
     * type alone treats all sections the same and must read contentType or layoutType to tell them
     * apart.
     */
    override val type = Content2.ContentType.SECTION

    val autoplay: Boolean
        get() = isAutoplay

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

    /**
     * Content format of a section.
     */
    enum class ContentType {
        STATIC,
        ALGORITHMIC,
        SUBSCRIBER_FAVORITE,
        SUBSCRIBER_WATCHED,
        RECOMMENDATION,
        RECOMMENDATION_EDGE,
        CATALOG,
        SUBSCRIBER_RECORDING,
        NOT_DEFINED,
        NOT_KNOWN,
    }

    /**
     * Layout variants supported by the application.
     */
    enum class LayoutType {
        BANNER_WITH_BULLETS,
        ONE_LINE,
        TWO_LINES,
        TWO_LINES_WITH_LOGO,
        LIVE,
        LOGO,
        COLLECTION,
        BILLBOARD,
        EPG,
        EPG_FILTER,
        EPG_SIMPLE,
        EPG_FULL,
        ALL_PRODUCTS,
        GRID,
        NOT_KNOWN,
    }

    /**
     * Layout modes applied to section tiles.
     */
    enum class TilesLayout {
        LIVE_PREVIEW,
        /**
         * The property is non-null, so any tile layout other than LIVE_PREVIEW has to be expressed
         * as NOT_KNOWN.
         */
        NOT_KNOWN,
    }

    /**
     * Optional title decorations.
     */
    enum class TitleDecoration {
        LIVE_DOT,
        /**
         * No decoration is expressed by this value, not by null, because titleDecoration is
         * non-nullable.
         */
        NONE,
    }
}
