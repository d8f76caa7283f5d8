/*
 * Holds the data for one episode as a data class and exposes it through several content, playback
 * and statistics interfaces. Most interface properties are getters that return one of the class's
 * own constructor fields as it is, without converting or caching it. Because every getter reads
 * its field on each access, a copy() with one changed field changes every interface view of that
 * field. The only property that can be reassigned after construction is seasonNumber, which
 * getSeasonPosition reads back.
 */
package app.model.programme

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.payment.PaymentOffer
import content.ContentDetails
import org.threeten.bp.ZonedDateTime
import device.type.DeviceType
import playback.Content2
import playback.Content2.ContentType
import playback.DetailedPlaybackItem
import playback.NextEpisode
import playback.ProgramInfo
import playback.StatisticsHolder
import playback.StatisticsParameters

/**
 * The annotation silences the long-parameter-list warning. As a data class, its equals, hashCode,
 * copy and componentN functions cover every constructor parameter, so two episodes with the same
 * id but any other differing field are unequal.
 */
@Suppress("LongParameterList")
data class Episode(
    override val id: Int,
    override val title: String,

    override val since: ZonedDateTime,
    val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,

    val isEventProgramme: Boolean,
    val hasAudio: Boolean,
    val hasVideo: Boolean,
    val hasTrailer: Boolean,
    override val contentRating: Int,
    val previewDataUrl: String,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentOffer>,
    val loginRequired: Boolean,
    override val streamLocation: ProgrammeInfo.StreamLocation,
    override val description: String,
    val image3x4Uri: String,
    val year: Int,
    val logoImageUri: String,
    val mainCategory: Category,
    val lead: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    val actors: List<Actor>,
    val directors: List<String>,
    val originals: Boolean,
    val onlyOnTvPlayPremium: Boolean,
    val specialOffer: Boolean,
    val countries: List<String>,
    val screenWriters: List<String>,
    override val audioLanguages: Map<AudioType, List<String>>,
    override val subtitleLanguages: List<String>,
    override val duration: Int,
    val isHd: Boolean,
    val isUhd: Boolean,
    val bookmarkWatchedMinimumDuration: Int,

    override val episodeNumber: Int,
    val seasonId: Int,
    override val serialId: Int,
    override var seasonNumber: Int,
    val serialSortType: SortOrder?,
    val nextEpisode: NextEpisode?,
    val statisticsParameters: StatisticsParameters?,
    val deeplink: Destination,
    val platforms: List<DeviceType>,
    val producers: List<String>,
    val composers: List<String>,
    val originalTitle: String,
    val serialTitle: String?,
    override val titleImageUri: String?,
    val isAutoplay: Boolean,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,


    override val advisorList: List<Advisor>,
    val szarpId: String?,
    val websiteId: String?,
    val providerKey: String?,
    val serialMainCategory: String?,
    val serialGenres: List<String>?,
    val showRecommendations: Boolean,
    val showEpisodeNumber: Boolean,
    val showSeasonNumber: Boolean,
    val seasonTitle: String,

) : Content2(), ProgrammeInfo, DetailedPlaybackItem, ProgramInfo, StatisticsHolder, ContentDetails {
    // This is a body property rather than a constructor parameter, so it is left out of equals,
    // hashCode and copy, and it is EPISODE for every instance.
    override val type: ContentType = ContentType.EPISODE
    // Callers asking for provider get the same Destination instance that is stored in deeplink.
    override val provider: Destination
        get() = deeplink
    override val relatedItems: List<Advisor>
        get() = advisorList
    // Returns hasTrailer exactly as it was passed in, with no check of the time or payment fields.
    override val isAvailable: Boolean
        get() = hasTrailer

    override val isAvailable2: Boolean
        get() = showRecommendations
    override val isVisible: Boolean
        get() = loginRequired
    override val posterUrl: String?
        get() = websiteId
    override val url: String
        get() = logoImageUri
    override val posterUrl2: String?
        get() = titleImageUri
    override val name: String
        get() = imageCover16x9Uri
    override val streamUrl: String
        get() = image3x4Uri
    override val schedule: ZonedDateTime
        get() = till
    override val overrideTitle: String?
        get() = providerKey
    // Both endTime and startTime are read from the payable window, so they are null whenever
    // payableTill or payableSince was built as null.
    override val endTime: ZonedDateTime?
        get() = payableTill
    override val startTime: ZonedDateTime?
        get() = payableSince
    override val code: String
        get() = lead
    override val externalId: String?
        get() = szarpId
    override val imageUrl: String?
        get() = serialTitle
    override val thumbnail: String
        get() = image1x1Uri
    override val subtitle: String
        get() = artwork1x1Uri

    // The type is nullable, but the getter returns the non-null duration, so it never yields null.
    // It is also not an interface override.
    val playbackDuration: Int?
        get() = duration
    override val channel: Category
        get() = mainCategory
    override val countryNames: List<String>
        get() = countries
    // Interface callers reading channelNumber receive the contentRating value.
    override val channelNumber: Int
        get() = contentRating
    override val artworkUrl: String?
        get() = artwork16x9Uri
    override val category: String
        get() = originalTitle

    override val isCatchupAllowed: Boolean
        get() = hasAudio
    override val isPreviewable: Boolean
        get() = hasVideo
    override val markers: List<Actor>
        get() = actors

    // This is a plain member, not an override, and it returns the same list object as genres.
    val genreList: List<String>
        get() = genres
    override val artImageUri: String?
        get() = imageArt16x9Uri

    override val isBookmarked: Boolean
        get() = isAutoplay
    override val pathSegments: List<String>
        get() = screenWriters
    override val producerNames: List<String>
        get() = producers

    override val position: Int
        get() = year
    override val availability: Map<AudioType, List<String>>
        get() = audioLanguages

    override val statistics: StatisticsParameters?
        get() = statisticsParameters
    override val isDownloadable: Boolean
        get() = isUhd
    override val isPremium: Boolean
        get() = isHd
    override val chapters: List<DisplaySchedule>
        get() = displaySchedules
    // The window returns since and the schedule above returns till, so these two non-null times
    // come from the broadcast fields and not from the payable ones.
    override val window: ZonedDateTime
        get() = since
    override val subtitles: List<String>
        get() = directors
    override val sections: List<PaymentOffer>
        get() = paymentSchedules
    override val cast: List<String>
        get() = tags
    override val availableLanguages: List<String>
        get() = subtitleLanguages
    override val credits: List<String>
        get() = composers

    // Returns the current seasonNumber, which can differ from the constructor value because it is
    // a var. Reassigning it also changes equals and hashCode, so an Episode held in a hash-based
    // set or used as a map key would no longer be found under its old hash.
    fun getSeasonPosition(): Int = seasonNumber
}
