/*
 * Abstract base for content items. Subclasses supply id, title, type, times and subtitle, and the
 * optional art and flags default to null, false or an empty string. ContentType classifies the
 * items, and Key pairs id with type so that items can be compared by value.
 */
package playback

import org.threeten.bp.ZonedDateTime

abstract class Content2 {

    abstract val window: ZonedDateTime?

    abstract val schedule: ZonedDateTime?

    abstract val subtitle: String?

    // No subclass sets extra.
    open val extra: String
        get() = ""

    open val serialId: Int?
        get() = null

    open val imageUrl: String?
        get() = null

    open val posterUrl2: String?
        get() = null

    open val isBookmarked: Boolean
        get() = false

    open val thumbnailUrl: String?
        get() = null

    abstract val id: Int

    abstract val title: String

    abstract val type: ContentType

    companion object {}

    enum class ContentType {
        VOD,
        DVB_LIVE,
        OTT_LIVE,
        EPISODE,
        EPG,
        SERIAL,
        BANNER,
        DVB_PROGRAMME,
        OTT_PROGRAMME,
        SEASON,
        SECTION,
        N_PVR,
        LIVE,
        BUNDLE,
        DOWNLOAD,
        CATCH_UP,
        TIMESHIFT,
        PREVIEW_TAB,
        EMPTY_PROGRAMME,
        NOT_KNOWN;

        companion object {

            /**
             * Matches the exact, case-sensitive constant name and falls back to NOT_KNOWN instead
             * of throwing as valueOf does.
             */
            fun fromName(name: String): ContentType {
                return values().find { it.name == name } ?: NOT_KNOWN
            }

            /**
             * Every type except BUNDLE and N_PVR counts as standalone.
             */
            fun isStandalone(type: ContentType): Boolean {
                return type != BUNDLE && type != N_PVR
            }
        }
    }

    /**
     * Equality uses both fields, so the same id with another type is a different key.
     */
    data class Key(val id: Int, val type: ContentType)
}
