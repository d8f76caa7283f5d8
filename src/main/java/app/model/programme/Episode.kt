package app.model.programme

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.payment.PaymentOffer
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
 * Equality, hashCode and copy cover every constructor property, including the mutable
 * seasonNumber. Changing it while the instance is a key in a hash-based map or set leaves it
 * unfindable there. The suppression silences the long-parameter-list lint for this constructor.
 */
@Suppress("LongParameterList")
data class Episode(
    override val id: Int,
    override val title: String,

    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val displaySchedules: List<DisplaySchedule>,

    val isEventProgramme: Boolean,
    val hasAudio: Boolean,
    override val hasVideo: Boolean,
    val hasTrailer: Boolean,
    val rating: Int,
    val previewDataUrl: String,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentOffer>,
    val loginRequired: Boolean,
    override val streamLocation: Programme.OptionalProgramme,
    override val description: String,
    val image3x4Uri: String,
    val year: Int,
    val logoImageUri: String,
    val mainCategory: Category,
    val lead: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    val genres: List<String>,
    val tags: List<String>,
    val actors: List<Actor>,
    val directors: List<String>,
    val originals: Boolean,
    val onlyOnTvPlayPremium: Boolean,
    val specialOffer: Boolean,
    val countries: List<String>,
    val screenWriters: List<String>,
    val audioLanguages: Map<AudioType, List<String>>,
    val subtitleLanguages: List<String>,
    override val duration: Int,
    val isHd: Boolean,
    val isUhd: Boolean,
    val bookmarkWatchedMinimumDuration: Int,

    override val episodeNumber: Int,
    val seasonId: Int,
    val serialId: Int,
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
    val titleImageUri: String?,
    val isAutoplay: Boolean,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,


    val advisorList: List<Advisor>,
    val szarpId: String?,
    val websiteId: String?,
    val provider: String?,
    val serialMainCategory: String?,
    val serialGenres: List<String>?,
    val showRecommendations: Boolean,
    val showEpisodeNumber: Boolean,
    val showSeasonNumber: Boolean,
    val seasonTitle: String,

) : Content2(), Programme, DetailedPlaybackItem, ProgramInfo, StatisticsHolder {
    // Declared in the body, so it stays out of equals, hashCode and copy, and it is always EPISODE
    // whatever was passed in.
    override val type: ContentType = ContentType.EPISODE
    override fun getDestination(): Destination? = deeplink
    override fun getRelatedItems(): List<Advisor> = advisorList
    override fun isAvailable(): Boolean = hasTrailer

    override fun isAvailable2(): Boolean = showRecommendations
    override fun isVisible(): Boolean = loginRequired
    override fun getPosterUrl(): String? = websiteId
    override fun getUrl(): String? = logoImageUri
    override fun getPosterUrl2(): String? = titleImageUri
    override fun getName(): String? = imageCover16x9Uri
    override fun getStreamUrl(): String? = image3x4Uri
    // till is non-null, so this never returns null even though the declared type allows it.
    override fun getSchedule(): ZonedDateTime? = till
    override fun getOverrideTitle(): String? = provider
    // Null whenever payableTill was null, and the same holds for payableSince below.
    override fun getEndTime(): ZonedDateTime? = payableTill
    override fun getStartTime(): ZonedDateTime? = payableSince
    override fun getCode(): String? = lead
    override fun getSzarpIdentifier(): String? = szarpId
    override fun getImageUrl(): String? = serialTitle
    override fun getThumbnail(): String? = image1x1Uri
    override fun getSubtitle(): String? = artwork1x1Uri

    // Never null here, because duration is a plain Int. The nullable type only comes from the
    // overridden signature.
    override fun getPlaybackDuration(): Int? = duration
    override fun getChannel(): Category = mainCategory
    // Kotlin's read-only List is covariant, so a List<String> is returned as List<String?> without
    // conversion. The same applies to directors and subtitleLanguages below.
    override fun getCountryList(): List<String?> = countries
    override fun getChannelNumber(): Int = rating
    override fun getWideArtworkUri(): String? = artwork16x9Uri
    override fun getCategory(): String? = originalTitle

    override fun isCatchupAllowed(): Boolean = hasAudio
    override fun getMarkers(): List<Actor> = actors

    override fun getGenreList(): List<String> = genres
    override fun getArtImageUri(): String? = imageArt16x9Uri

    override fun isBookmarked(): Boolean = isAutoplay
    override fun getPathSegments(): List<String> = screenWriters
    override fun getProducerList(): List<String> = producers

    override fun getPosition(): Int = year
    override fun getAvailability(): Map<AudioType, List<String>> = audioLanguages

    override fun getStatistics(): StatisticsParameters? = statisticsParameters
    override fun isDownloadable(): Boolean = isUhd
    override fun isPremium(): Boolean = isHd
    override fun getChapters(): List<DisplaySchedule> = displaySchedules
    override fun getWindow(): ZonedDateTime? = since
    override fun getSubtitles(): List<String?> = directors
    override fun getSections(): List<PaymentOffer> = paymentSchedules
    override fun getCast(): List<String> = tags
    override fun getSubtitleLanguageList(): List<String?>? = subtitleLanguages
    override fun getCredits(): List<String> = composers
}
