package item

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import org.threeten.bp.ZonedDateTime
import playback.DetailedPlaybackItem

/**
 * The fields of a scheduled programme. The DetailedPlaybackItem members read them the way
 * ProgrammeBase reads its own.
 */
interface ItemPresenter : DetailedPlaybackItem {

    val since: ZonedDateTime
    val till: ZonedDateTime
    val displaySchedules: List<DisplaySchedule>
    val rating: String?
    val recordable: Boolean
    val restartable: Boolean
    val adult: Boolean
    val timeShiftMode: Int
    val logoImageUri: String
    val imageCover16x9Uri: String
    val imageArt16x9Uri: String
    val image1x1Uri: String
    val mainCategory: Category
    val lead: String
    val image3x4Uri: String
    val runtime: Int
    val actors: List<Actor>
    val directors: List<String>
    val countries: List<String>
    val screenWriters: List<String>
    val startOver: Boolean
    val pausable: Boolean
    val durationSeconds: Int
    val deeplink: Destination
    val producers: List<String>
    val composers: List<String>
    val originalTitle: String
    val ageRatingText: String?
    val hasArtwork: Boolean
    val artwork16x9Uri: String
    val artwork1x1Uri: String
    val advisorList: List<Advisor>
    val additionalInfo: String?
    val additionalDetails: String?
    val additionalNote: String?
    val displayIndex: Int
    val displayCount: Int
    val featured: Boolean

    val live2: Boolean
        get() = false
    val channelId: String?
        get() = null
    val channelName: String?
        get() = null
    val ageLimit: Int
        get() = 0
    val episodeTitle: String?
        get() = null

    override val isAvailable: Boolean
        get() = true
    override val isCatchupAllowed: Boolean
        get() = false
    override val isPreviewable: Boolean
        get() = false
    override val isPremium: Boolean
        get() = false
    override val isDownloadable: Boolean
        get() = false
    override val position: Int
        get() = 0
    override val relatedItems: List<Advisor>
        get() = advisorList
    override val availability: Map<AudioType, List<String>>
        get() = audioLanguages
    override val cast: List<String>
        get() = screenWriters
    override val category: String
        get() = originalTitle
    override val serialId2: String?
        get() = artwork16x9Uri
    override val name: String
        get() = imageCover16x9Uri
    override val code: String
        get() = lead
    override val chapters: List<DisplaySchedule>
        get() = displaySchedules
    override val pathSegments: List<String>
        get() = genres
    override val streamUrl: String
        get() = image3x4Uri
    override val channel: Category
        get() = mainCategory
    override val thumbnail: String
        get() = image1x1Uri
    override val countryNames: List<String>
        get() = countries
    override val producerNames: List<String>
        get() = producers
    override val subtitles: List<String>
        get() = directors
    override val url: String
        get() = logoImageUri
    override val availableLanguages: List<String>
        get() = subtitleLanguages
    override val highlights: List<String>
        get() = tags
    override val markers: List<Actor>
        get() = actors
    override val credits: List<String>
        get() = composers
}
