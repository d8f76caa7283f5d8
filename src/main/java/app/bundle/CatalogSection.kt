/*
 * Describes one catalog section with its display settings, its kind and the Content2 items it
 * holds. Each nested enum turns outside strings into constants with fromName. It matches the
 * exact, case-sensitive constant text and falls back to a default instead of throwing, so unknown
 * input never fails parsing.
 */
package app.bundle

import playback.Content2

data class CatalogSection(
        val id: Int,
        val title: String,
        val description: String,
        val bigBgImage: String,
        val layoutType: LayoutType,
        val contentType: ContentType,
        val type: SectionType,
        val tilesAspect: String,
        val showTitle: Boolean,
        val showTrailer: Boolean,
        val slug: String,
        val items: List<Content2>,
        val mainCategory: MainCategory?,
        val image16x9: String,
        val image4x3: String,
        val showTileTitle: Boolean,
        val backgroundColor: String,
        val tilesLayout: TilesLayout,
        val titleDecoration: TitleDecoration,
        val loadRecommendations: Boolean
) {
    /**
     * These flags test contentType only and ignore the section type field.
     */
    val isSubscriberFavourite: Boolean
        get() = contentType == ContentType.SUBSCRIBER_FAVOURITE

    val isSubscriberWatched: Boolean
        get() = contentType == ContentType.SUBSCRIBER_WATCHED

    enum class ContentType {
        ALGORITHMIC,
        CATALOG,
        RECOMMENDATION,
        STATIC,
        SUBSCRIBER_FAVOURITE,
        SUBSCRIBER_RECORDING,
        SUBSCRIBER_WATCHED,
        NOT_KNOWN;

        companion object {

            /**
             * A linear scan over the eight constants. A lower-case value such as "catalog" does
             * not match and yields NOT_KNOWN.
             */
            fun fromName(type: String): ContentType {
                return values().firstOrNull { it.name == type } ?: NOT_KNOWN
            }
        }
    }

    enum class LayoutType {
        BANNER, BILLBOARD, BUNDLES, COLLECTION, EPG, GRID, ONE_LINE, TWO_LINES, TWO_LINES_WITH_ADVERT, TWO_LINES_WITH_LOGO, ONE_LINE_SMALL_CIRCLE, ONE_LINE_LARGE_CIRCLE;

        companion object {

            /**
             * There is no unknown constant here. Any unmatched name, for example "CAROUSEL", falls
             * back to ONE_LINE.
             */
            fun fromName(type: String): LayoutType {
                return values().firstOrNull { it.name == type } ?: ONE_LINE
            }
        }
    }

    class MainCategory(
            val id: Int,
            val name: String,
            val slug: String,
            val type: String
    )

    enum class TilesLayout {
        LIVE_PREVIEW, NOT_KNOWN;

        companion object {

            /**
             * This compares toString(), which for these constants gives the same text as name.
             * "LIVE_PREVIEW" maps to LIVE_PREVIEW and anything else maps to NOT_KNOWN.
             */
            fun fromName(type: String): TilesLayout {
                return values().firstOrNull { it.toString() == type } ?: NOT_KNOWN
            }
        }
    }

    enum class TitleDecoration {
        LIVE_DOT, NONE;

        companion object {

            fun fromName(type: String): TitleDecoration {
                // An unmatched name is treated the same as NONE.
                return values().firstOrNull { it.name == type } ?: NONE
            }
        }
    }

    enum class SectionType {
        BANNER, BUNDLE, CATCH_UP, EPISODE, LIVE, PROGRAMME, N_PVR, DOWNLOAD, SEASON, SECTION, SERIAL, SPECIAL, TIMESHIFT, VOD, MAX_BITRATE, NOT_KNOWN;

        companion object {

            fun fromName(type: String): SectionType {
                // Unknown section types map to NOT_KNOWN, so callers branching on the type also
                // get that constant.
                return values().firstOrNull { it.name == type } ?: NOT_KNOWN
            }
        }
    }
}
