/*
 * Adds detail-screen data to PlaybackItem: cast, languages, duration and premium and download
 * flags. Members redeclared without a getter stay abstract, so implementers must still supply
 * them. The many alias lists default to empty, so an implementer overrides only the ones it has.
 */
package playback

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule

interface DetailedPlaybackItem : PlaybackItem {

    val relatedItems: List<Advisor>
        get() = emptyList()

    /**
     * Defaults to false, so an implementer that does not override it reports the item as
     * unavailable.
     */
    val isAvailable2: Boolean
        get() = false

    /**
     * Season and episode numbers default to 0 when the implementer gives none.
     */
    val seasonNumber: Int
        get() = 0

    val episodeNumber: Int
        get() = 0

    /**
     * Keyed by audio type, with a list of strings per type.
     */
    val availability: Map<AudioType, List<String>>

    val cast: List<String>

    /**
     * PlaybackUtils reads this through PlaybackItem.isPremium, and items that are not detailed
     * report false there.
     */
    val isPremium: Boolean

    val isDownloadable: Boolean

    override val name: String

    override val code: String

    override val chapters: List<DisplaySchedule>

    override val pathSegments: List<String>

    override val streamUrl: String

    override val channel: Category

    override val thumbnail: String

    override val description: String

    override val genres: List<String>

    override val position: Int

    val subtitles: List<String>

    val url: String

    val audioLanguages: Map<AudioType, List<String>>

    val subtitleLanguages: List<String>

    val markers: List<Actor>

    /**
     * PlaybackUtils reads this as durationOrZero, and any other PlaybackItem yields 0.
     */
    val duration: Int

    // The same values under the names the item classes give them.
    val countryNames: List<String>
        get() = emptyList()

    val originCountries: List<String>
        get() = emptyList()

    val producerNames: List<String>
        get() = emptyList()

    val availableLanguages: List<String>
        get() = emptyList()

    val availableQualities: List<String>
        get() = emptyList()

    val audioLanguagesAlias: List<String>
        get() = emptyList()

    val subtitleLanguagesAlias: List<String>
        get() = emptyList()

    val highlights: List<String>
        get() = emptyList()

    val genres2: List<String>
        get() = emptyList()

    val genresAlias: List<String>
        get() = emptyList()

    val tagsAlias: List<String>
        get() = emptyList()

    val serialId2: String?
        get() = null

    val artworkUrl: String?
        get() = null

    /**
     * Keeps the inherited null default, so artwork is optional here too.
     */
    override val artwork16x9: String?
        get() = null

    val artImageUri: String?
        get() = null

    val externalId: String?
        get() = null

    val previewDataUrlAlias: String?
        get() = null

    val metadataValue: Destination?
        get() = null
}
