package app.bundle

import app.model.AudioType
import app.model.Advisor
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.programme.ProgrammeInfo
import app.payment.PaymentOffer
import device.type.DeviceType
import playback.Content2
import playback.DetailedPlaybackItem
import playback.PlaybackItem
import playback.ProgramInfo
import org.threeten.bp.ZonedDateTime

/**
 * Immutable value for one serial; equality and copy() cover every constructor field, including the
 * schedule and payment lists. duration, seasonNumber and episodeNumber default to 0 and provider
 * to null when not passed.
 */
data class Serial(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    val displaySchedules: List<DisplaySchedule>,
    override val streamLocation: ProgrammeInfo.StreamLocation,
    val lead: String,
    override val description: String,
    val image3x4Uri: String,
    val year: Int,
    val logoImageUri: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    val actors: List<Actor>,
    val directors: List<String>,
    val mainCategory: Category,
    val isEventProgramme: Boolean,
    val hasTrailer: Boolean,
    val hasAudio: Boolean,
    val hasVideo: Boolean,
    val rating: Int,
    val previewDataUrl: String,
    val originals: Boolean,
    val onlyOnTvPlayPremium: Boolean,
    val specialOffer: Boolean,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentOffer>,
    override val loginRequired: Boolean,
    val countries: List<String>,
    val screenWriters: List<String>,
    override val audioLanguages: Map<AudioType, List<String>>,
    override val subtitleLanguages: List<String>,
    val deeplink: Destination,
    override val duration: Int = 0,
    val isHd: Boolean = false,
    val isUhd: Boolean = false,
    val platforms: List<DeviceType>,
    val producers: List<String>,
    val composers: List<String>,
    val originalTitle: String,
    override val serialTitle: String?,
    override val titleImageUri: String?,
    override val isAutoplay: Boolean,
    override val artwork16x9Uri: String,
    override val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    val szarpId: String?,
    val websiteId: String?,
    override val seasonNumber: Int = 0,
    override val episodeNumber: Int = 0,
    override val provider: String? = null,
    val showRecommendations: Boolean,
    val showSeasonNumber: Boolean,
    val showEpisodeNumber: Boolean,
) : BaseItem<Season>(), PlaybackItem, ProgramInfo, DetailedPlaybackItem {
    override val type: Content2.ContentType = Content2.ContentType.SERIAL
    // Availability follows hasTrailer alone, so changing that flag changes isAvailable for every
    // caller.
    override val isAvailable: Boolean
        get() = this.hasTrailer
    // Driven by showRecommendations, not by any availability or payment field.
    override val isAvailable2: Boolean
        get() = this.showRecommendations
    override val availability: Map<AudioType, List<String>>
        get() = this.audioLanguages
    override val isCatchupAllowed: Boolean
        get() = this.hasAudio

    // Returns the production year, e.g. 2019, not an index or playback offset.
    override val position: Int
        get() = this.year
    override val artImageUri: String
        get() = this.imageArt16x9Uri
    // Premium status follows isHd, so an HD serial reports itself as premium.
    override val isPremium: Boolean
        get() = this.isHd
    // Returns the 1x1 artwork URI, so consumers of subtitle receive an image address rather than
    // text.
    override val subtitle: String
        get() = this.artwork1x1Uri
    override val category: String
        get() = this.originalTitle
    override val imageUrl: String?
        get() = this.serialTitle
    override val posterUrl: String?
        get() = this.titleImageUri
    override val isBookmarked: Boolean
        get() = this.isAutoplay
    override val posterUrl2: String?
        get() = this.websiteId

    override val name: String
        get() = this.imageCover16x9Uri
    override val code: String
        get() = this.lead
    override val chapters: List<DisplaySchedule>
        get() = this.displaySchedules
    override val pathSegments: List<String>
        get() = this.genres
    override val streamUrl: String
        get() = this.image3x4Uri
    override val destination: Destination
        get() = this.deeplink
    override val channel: Category
        get() = this.mainCategory
    override val thumbnail: String
        get() = this.image1x1Uri
    override val originCountries: List<String>
        get() = this.countries
    override val producerNames: List<String>
        get() = this.producers
    override val sections: List<PaymentOffer>
        get() = this.paymentSchedules
    override val url: String
        get() = this.logoImageUri
    // cast lists screen writers; actors are exposed through markers.
    override val cast: List<String>
        get() = this.screenWriters
    // window and schedule are the non-null since and till bounds; startTime and endTime are the
    // payable bounds and may be null.
    override val window: ZonedDateTime
        get() = this.since
    override val availableQualities: List<String>
        get() = this.subtitleLanguages
    override val genres2: List<String>
        get() = this.tags
    override val markers: List<Actor>
        get() = this.actors
    override val startTime: ZonedDateTime?
        get() = this.payableSince
    override val externalId: String?
        get() = this.szarpId
    override val endTime: ZonedDateTime?
        get() = this.payableTill
    override val schedule: ZonedDateTime
        get() = this.till
    override val isPreviewable: Boolean
        get() = this.hasVideo
    override val artworkUrl: String
        get() = this.artwork16x9Uri
    override val subtitles: List<String>
        get() = this.directors
    override val credits: List<String>
        get() = this.composers
    // isVisible mirrors loginRequired, so a serial that needs login reports true.
    override val isVisible: Boolean
        get() = this.loginRequired
    override val isDownloadable: Boolean
        get() = this.isUhd
}
