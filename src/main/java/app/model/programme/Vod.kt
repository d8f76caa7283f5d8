/*
 * Holds one programme's catalogue, payment and playback metadata as an immutable data class and
 * serves it to the six supertypes it implements. Some interface members are constructor properties
 * marked override; nearly all the rest are getters that return a single constructor property
 * unchanged. So every interface reads the same stored values. Once built, no call order matters,
 * since each read is a plain property access.
 */
package app.model.programme

import app.bundle.Actor
import app.bundle.Bundle
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.payment.PaymentOffer
import content.ContentDetails
import device.type.DeviceType
import playback.Content2
import playback.DetailedPlaybackItem
import playback.ProgramInfo
import playback.StatisticsHolder
import playback.StatisticsParameters
import org.threeten.bp.ZonedDateTime

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor parameters. The
 * default for bookmarkWatchedMinimumDuration reads the earlier duration parameter: built with
 * duration 5400 and that argument omitted, it is 5400. seasonNumber and episodeNumber default to
 * 0, and statisticsParameters and providerKey default to null.
 */
data class Vod(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    val till: ZonedDateTime,
    val serialTitle: String?,
    override val displaySchedules: List<DisplaySchedule>,
    val originalTitle: String,
    override val streamLocation: ProgrammeInfo.StreamLocation,
    val isEventProgramme: Boolean,
    val hasAudio: Boolean,
    val hasVideo: Boolean,
    override val contentRating: Int,
    val hasTrailer: Boolean,
    val previewDataUrl: String,
    val lead: String,
    override val description: String,
    val image3x4Uri: String,
    val logoImageUri: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    val mainCategory: Category,
    val year: Int,
    val actors: List<Actor>,
    val directors: List<String>,
    val originals: Boolean,
    val onlyOnTvPlayPremium: Boolean,
    val specialOffer: Boolean,
    override val duration: Int,
    val isHd: Boolean,
    val isUhd: Boolean,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentOffer>,
    val loginRequired: Boolean,
    val countries: List<String>,
    val screenWriters: List<String>,
    override val audioLanguages: Map<AudioType, List<String>>,
    override val subtitleLanguages: List<String>,
    val bookmarkWatchedMinimumDuration: Int = duration,
    val deeplink: Destination,
    val bundles: List<Bundle>,
    val platforms: List<DeviceType>,
    val producers: List<String>,
    val composers: List<String>,
    override val titleImageUri: String?,
    val isAutoplay: Boolean,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    val szarpId: String?,
    val websiteId: String?,
    override val seasonNumber: Int = 0,
    override val episodeNumber: Int = 0,
    val statisticsParameters: StatisticsParameters? = null,
    val providerKey: String? = null,
    val showRecommendations: Boolean,
) : Content2(), ProgrammeInfo, ProgramInfo, DetailedPlaybackItem, StatisticsHolder, ContentDetails {

    // Declared in the body, so it is stored per instance but left out of equals, hashCode and
    // copy; two Vods differing only here cannot exist because the value is fixed.
    override val type = ContentType.VOD

    override val relatedItems: List<Advisor>
        get() = advisorList

    // Reports hasTrailer, so a Vod built with hasTrailer false reads as unavailable through this
    // member whatever its payable window holds.
    override val isAvailable: Boolean
        get() = hasTrailer

    override val isAvailable2: Boolean
        get() = showRecommendations

    override val statistics: StatisticsParameters?
        get() = statisticsParameters

    override val availability: Map<AudioType, List<String>>
        get() = audioLanguages

    // Catch-up permission is read straight from hasAudio, not from any schedule or payment field.
    override val isCatchupAllowed: Boolean
        get() = hasAudio

    override val cast: List<String>
        get() = screenWriters

    override val subtitle: String
        get() = artwork1x1Uri

    // Returns contentRating unchanged: a Vod with contentRating 12 reports channelNumber 12.
    override val channelNumber: Int
        get() = contentRating

    // Gives the till end of the range, while window below gives since, so callers reading both get
    // the whole since-to-till span.
    override val schedule: ZonedDateTime
        get() = till

    override val isPremium: Boolean
        get() = isHd

    override val category: String
        get() = originalTitle

    override val artwork16x9: String
        get() = artwork16x9Uri

    override val isDownloadable: Boolean
        get() = isUhd

    // Nullable because payableTill is; it is null whenever the Vod was built without a payment
    // end.
    override val endTime: ZonedDateTime?
        get() = payableTill

    override val isVisible: Boolean
        get() = loginRequired

    // Forwards duration, so copy(duration = 90) also changes serialId to 90.
    override val serialId: Int
        get() = duration

    override val imageUrl: String?
        get() = serialTitle

    override val posterUrl2: String?
        get() = titleImageUri

    override val isBookmarked: Boolean
        get() = isAutoplay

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

    override val provider: Destination
        get() = deeplink

    override val channel: Category
        get() = mainCategory

    override val thumbnail: String
        get() = image1x1Uri

    override val genresAlias: List<String>
        get() = countries

    override val position: Int
        get() = year

    override val rating: String
        get() = imageArt16x9Uri

    override val tagsAlias: List<String>
        get() = producers

    override val overrideTitle: String?
        get() = providerKey

    // Null when szarpId was passed as null, even though previewDataUrl itself is non-null.
    override val previewDataUrlAlias: String?
        get() = szarpId

    override val subtitles: List<String>
        get() = directors

    // The PaymentOffer list is returned as given, so its order is the order the caller supplied.
    override val sections: List<PaymentOffer>
        get() = paymentSchedules

    override val posterUrl: String?
        get() = websiteId

    override val url: String
        get() = logoImageUri

    override val window: ZonedDateTime
        get() = since

    override val audioLanguagesAlias: List<String>
        get() = subtitleLanguages

    override val subtitleLanguagesAlias: List<String>
        get() = tags

    override val markers: List<Actor>
        get() = actors

    override val isPreviewable: Boolean
        get() = hasVideo

    override val credits: List<String>
        get() = composers

    // Paired with endTime; both come from the payable fields and may be null independently of each
    // other.
    override val startTime: ZonedDateTime?
        get() = payableSince

    // Empty companion, so extension functions can be declared on Vod.Companion and called as
    // Vod.something(...).
    companion object
}
