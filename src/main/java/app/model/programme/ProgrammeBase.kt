/*
 * Holds a programme's data as constructor properties and exposes it under the member names that
 * Content2, ProgrammeInfo, ProgramInfo, DetailedPlaybackItem and ContentDetails expect. Most
 * getters forward one stored property to a differently named member, so a single value can be
 * reachable under several names; isEncrypted, for example, backs both isPremium and isHd. Many
 * getters are open or read other open getters, which lets subclasses such as GroupedLive redirect
 * whole chains. mediaType and programmeType are recomputed on every read by
 * ProgrammeInfo.ProgrammeUtils.
 */
package app.model.programme

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.MediaSourceType
import app.payment.PaymentOffer
import device.type.DeviceType
import playback.BroadcastType
import content.ContentDetails
import playback.Content2
import playback.DetailedPlaybackItem
import playback.ProgramInfo
import pl.draribex.mobile.domain.model.player.PlaybackType
import org.threeten.bp.ZonedDateTime

/**
 * GroupedLive passes arguments to this constructor by position, so adding, removing or reordering
 * parameters must be mirrored there. The three trailing parameters default to null and may be
 * omitted.
 */
abstract class ProgrammeBase(
    val programmeId: Int,
    override val type: playback.Content2.ContentType,
    override val title: String,
    override val since: ZonedDateTime,
    open val till: ZonedDateTime,
    val channelName: String?,
    override val displaySchedules: List<DisplaySchedule>,
    val isOnAir: Boolean,
    val isCatchupAllowedFlag: Boolean,
    val isPreviewableFlag: Boolean,
    val isAvailableFlag: Boolean,
    override val channelNumber: Int,
    open val previewDataUrl: String,
    override val streamLocation: ProgrammeInfo.StreamLocation,
    val durationMinutes: Int,
    val isEncrypted: Boolean,
    val isAdult: Boolean,
    open val lead: String,
    override val description: String,
    open val image3x4Uri: String,
    val ageRating: Int,
    open val logoImageUri: String,
    open val imageCover16x9Uri: String,
    open val imageArt16x9Uri: String,
    open val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    open val actors: List<Actor>,
    open val directors: List<String>,
    open val mainCategory: Category,
    val isFeatured: Boolean,
    val isNew: Boolean,
    val isHighlighted: Boolean,
    val availableFrom: ZonedDateTime?,
    val availableUntil: ZonedDateTime?,
    open val paymentSchedules: List<PaymentOffer>,
    val isFree: Boolean,
    open val countries: List<String>,
    open val screenWriters: List<String>,
    override val audioLanguages: Map<AudioType, List<String>>,
    override val subtitleLanguages: List<String>,
    open val platforms: List<DeviceType>,
    open val producers: List<String>,
    open val composers: List<String>,
    open val originalTitle: String,
    val isFreeTrial: Boolean,
    open val groupingName: String,
    val seriesTitle: String?,
    open val artwork16x9Uri: String,
    open val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    val groupingKey: String? = null,
    val startTimestamp: Long? = null,
    val sourceType: BroadcastType? = null
) : Content2(), ProgrammeInfo, ProgramInfo, DetailedPlaybackItem, ContentDetails {

    override val isActive: Boolean
        get() = isScheduled
    override val relatedItems: List<Advisor>
        get() = advisorList
    override val isAvailable: Boolean
        get() = isAvailableFlag
    // Computed on each read by ProgrammeUtils.toMediaType from the open isCatchupAllowed. In a
    // subclass that overrides that flag, such as GroupedLive, the result follows the override:
    // catchup allowed gives AUDIO, anything else gives VIDEO.
    override val mediaType: MediaSourceType
        get() = ProgrammeInfo.ProgrammeUtils.toMediaType(this)
    override val availability: Map<AudioType, List<String>>
        get() = audioLanguages
    override val isCatchupAllowed: Boolean
        get() = isCatchupAllowedFlag
    override val cast: List<String>
        get() = screenWriters
    override val subtitle: String
        get() = artwork1x1Uri
    // till is open, so a subclass that overrides till also changes schedule.
    override val schedule: ZonedDateTime
        get() = till
    override val isPremium: Boolean
        get() = isEncrypted
    override val category: String
        get() = originalTitle
    override val serialId2: String
        get() = artwork16x9Uri
    override val isDownloadable: Boolean
        get() = isAdult
    override val endTime: ZonedDateTime?
        get() = availableUntil
    override val isVisible: Boolean
        get() = isFree
    override val serialId: Int
        get() = durationMinutes
    override val imageUrl: String?
        get() = channelName
    override val posterUrl2: String?
        get() = seriesTitle
    override val name: String
        get() = imageCover16x9Uri
    override val code: String
        get() = lead
    override val chapters: List<DisplaySchedule>
        get() = displaySchedules
    // Empty unless a subclass supplies it, as GroupedLive does.
    open val streamUrl2: String
        get() = ""

    override val pathSegments: List<String>
        get() = genres
    override val streamUrl: String
        get() = image3x4Uri
    override val channel: Category
        get() = mainCategory
    // Goes through the open serialId, so overriding serialId changes duration too; with
    // durationMinutes of 90, both return 90.
    override val duration: Int
        get() = serialId
    override val id: Int
        get() = programmeId
    override val thumbnail: String
        get() = image1x1Uri
    override val countryNames: List<String>
        get() = countries
    override val position: Int
        get() = ageRating
    override val rating: String
        get() = imageArt16x9Uri
    override val producerNames: List<String>
        get() = producers
    override val subtitles: List<String>
        get() = directors
    override val sections: List<PaymentOffer>
        get() = paymentSchedules
    override val url: String
        get() = logoImageUri
    override val window: ZonedDateTime
        get() = since
    override val availableLanguages: List<String>
        get() = subtitleLanguages
    override val highlights: List<String>
        get() = tags
    override val markers: List<Actor>
        get() = actors
    override val isPreviewable: Boolean
        get() = isPreviewableFlag
    override val credits: List<String>
        get() = composers
    override val startTime: ZonedDateTime?
        get() = availableFrom
    // The same values under the names OttLive gives them.
    override val contentRating: Int
        get() = channelNumber
    open val serialTitle: String?
        get() = channelName
    open val hasAudio: Boolean
        get() = isCatchupAllowedFlag
    open val hasVideo: Boolean
        get() = isPreviewableFlag
    open val hasTrailer: Boolean
        get() = isAvailableFlag
    open val isHd: Boolean
        get() = isEncrypted
    open val isUhd: Boolean
        get() = isAdult
    open val year: Int
        get() = ageRating
    open val payableSince: ZonedDateTime?
        get() = availableFrom
    open val payableTill: ZonedDateTime?
        get() = availableUntil
    open val loginRequired: Boolean
        get() = isFree
    override val titleImageUri: String?
        get() = seriesTitle
    open val liveType: BroadcastType?
        get() = sourceType
    open val deeplink: Destination?
        get() = null
    // Never null: when deeplink is null, a new Destination.Unknown is created on each read.
    // Subclasses change the result by overriding deeplink.
    override val provider: Destination
        get() = deeplink ?: Destination.Unknown()
    open val isAutoplay: Boolean
        get() = false
    open val szarpId: String?
        get() = null
    open val websiteId: String?
        get() = null
    // Null here because websiteId is null by default; GroupedLive instead overrides posterUrl with
    // a lateinit String.
    override val posterUrl: String?
        get() = websiteId
    // False unless a subclass overrides it; GroupedLive takes the value from its constructor.
    open val showRecommendations: Boolean
        get() = false
    open val channelId: Long?
        get() = null
    // Joins the string form of type and id with a space. Both are read through open getters, so a
    // GroupedLive's key changes with its selected source. Any two items with the same type and id
    // share a key.
    open val cacheKey: String
        get() = "$type $id"

    // Derived from type by ProgrammeUtils.toProgrammeType on each read; for example, OTT_PROGRAMME
    // gives CATCHUP and DVB_LIVE gives LIVE.
    override val programmeType: PlaybackType
        get() = ProgrammeInfo.ProgrammeUtils.toProgrammeType(this)
}
