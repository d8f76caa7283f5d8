package app.model.programme

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.DisplaySchedule
import app.model.MediaSourceType
import app.payment.PaymentOffer
import device.type.DeviceType
import playback.BroadcastType
import playback.Content2
import playback.DetailedPlaybackItem
import playback.ProgramInfo
import pl.draribex.mobile.domain.model.player.PlaybackType
import org.threeten.bp.ZonedDateTime

/**
 * Each getter reads exactly one constructor value. Subclasses such as GroupedLive override them to
 * read a selected source instead.
 */
abstract class ProgrammeBase(
    val programmeId: Int,
    override val type: playback.Content2.ContentType,
    override val title: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val channelName: String?,
    val displaySchedules: List<DisplaySchedule>,
    val isOnAir: Boolean,
    val isCatchupAllowedFlag: Boolean,
    val isPreviewableFlag: Boolean,
    val isAvailableFlag: Boolean,
    override val channelNumber: Int,
    val previewDataUrl: String,
    override val streamLocation: ProgrammeInfo.StreamLocation,
    val durationMinutes: Int,
    val isEncrypted: Boolean,
    val isAdult: Boolean,
    val lead: String,
    override val description: String,
    val image3x4Uri: String,
    val ageRating: Int,
    val logoImageUri: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    val actors: List<Actor>,
    val directors: List<String>,
    val mainCategory: Category,
    val isFeatured: Boolean,
    val isNew: Boolean,
    val isHighlighted: Boolean,
    val availableFrom: ZonedDateTime?,
    val availableUntil: ZonedDateTime?,
    val paymentSchedules: List<PaymentOffer>,
    val isFree: Boolean,
    val countries: List<String>,
    val screenWriters: List<String>,
    override val audioLanguages: Map<AudioType, List<String>>,
    override val subtitleLanguages: List<String>,
    val platforms: List<DeviceType>,
    val producers: List<String>,
    val composers: List<String>,
    val originalTitle: String,
    val isFreeTrial: Boolean,
    val groupingName: String,
    val seriesTitle: String?,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,
    val advisorList: List<Advisor>,
    val groupingKey: String? = null,
    val startTimestamp: Long? = null,
    val sourceType: BroadcastType? = null
) : Content2(), ProgrammeInfo, ProgramInfo, DetailedPlaybackItem {

    // Worked out again on every read from this object, not stored.
    override val isActive: Boolean
        get() = isScheduled
    override val relatedItems: List<Advisor>
        get() = advisorList
    override val isAvailable: Boolean
        get() = isAvailableFlag
    // Computed from this on every read. A subclass that overrides isCatchupAllowed or
    // isPreviewable therefore changes the result.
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
    // duration goes through this getter, so it equals durationMinutes unless a subclass overrides
    // serialId.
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
    // Has no base value, so every concrete subclass must supply it.
    abstract val streamUrl2: String

    override val pathSegments: List<String>
        get() = genres
    override val streamUrl: String
        get() = image3x4Uri
    override val channel: Category
        get() = mainCategory
    // Reads serialId rather than durationMinutes, so overriding serialId alone is enough to change
    // duration too.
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
    open val rating: String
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
    // Derived from type on every read, so a subclass that overrides type changes the result.
    override val programmeType: PlaybackType
        get() = ProgrammeInfo.ProgrammeUtils.toProgrammeType(this)
}
