package model

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.programme.ProgrammeBase
import app.model.programme.ProgrammeInfo
import app.payment.PaymentOffer
import app.schedule.time.minOfDay
import device.type.DeviceType
import playback.BroadcastType
import playback.Content2
import org.threeten.bp.ZonedDateTime

/**
 * Live OTT item whose content type is always OTT_LIVE and whose stream location is always DEFAULT;
 * neither can be set by callers. Members such as deeplink, isAutoplay, szarpId, websiteId,
 * seasonNumber, episodeNumber, provider, showRecommendations, channelId and liveType are not
 * passed to ProgrammeBase, so they reach it only through these overrides. Because this is a data
 * class, equals, hashCode and copy use the constructor properties only.
 */
data class OttLive(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val serialTitle: String?,
    override val displaySchedules: List<DisplaySchedule>,
    val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val hasTrailer: Boolean,
    override val rating: Int,
    override val previewDataUrl: String,
    override val duration: Int,
    override val isHd: Boolean = false,
    override val isUhd: Boolean = false,
    override val lead: String,
    override val description: String,
    override val image3x4Uri: String,
    override val year: Int,
    override val logoImageUri: String,
    override val imageCover16x9Uri: String,
    override val imageArt16x9Uri: String,
    override val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    override val actors: List<Actor>,
    override val directors: List<String>,
    override val mainCategory: Category,
    val originals: Boolean,
    val onlyOnTvPlayPremium: Boolean,
    val specialOffer: Boolean,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentOffer>,
    override val loginRequired: Boolean,
    val visibleOnEpg: Boolean,
    override val groupingName: String,
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: Map<AudioType, List<String>> = emptyMap(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val countries: List<String> = emptyList(),
    override val deeplink: Destination,
    override val platforms: List<DeviceType>,
    override val producers: List<String>,
    override val composers: List<String>,
    override val originalTitle: String,
    override val titleImageUri: String?,
    override val isAutoplay: Boolean,
    override val artwork16x9Uri: String,
    override val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    override val szarpId: String?,
    override val websiteId: String?,
    override val seasonNumber: Int = 0,
    override val episodeNumber: Int = 0,
    override val provider: String? = null,
    val backgroundColor: String? = null,
    override val showRecommendations: Boolean,
    override val channelId: Long? = null,
    override val liveType: BroadcastType? = null,
): ProgrammeBase(
    programmeId = id,
    type = Content2.ContentType.OTT_LIVE,
    title = title,
    since = since,
    till = till,
    channelName = serialTitle,
    displaySchedules = displaySchedules,
    isOnAir = isEventProgramme,
    isCatchupAllowedFlag = hasAudio,
    isPreviewableFlag = hasVideo,
    isAvailableFlag = hasTrailer,
    channelNumber = rating,
    previewDataUrl = previewDataUrl,
    streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
    durationMinutes = duration,
    isEncrypted = isHd,
    isAdult = isUhd,
    lead = lead,
    description = description,
    image3x4Uri = image3x4Uri,
    ageRating = year,
    logoImageUri = logoImageUri,
    imageCover16x9Uri = imageCover16x9Uri,
    imageArt16x9Uri = imageArt16x9Uri,
    image1x1Uri = image1x1Uri,
    genres = genres,
    tags = tags,
    actors = actors,
    directors = directors,
    mainCategory = mainCategory,
    isFeatured = originals,
    isNew = onlyOnTvPlayPremium,
    isHighlighted = specialOffer,
    availableFrom = payableSince,
    availableUntil = payableTill,
    paymentSchedules = paymentSchedules,
    isFree = loginRequired,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    platforms = platforms,
    producers = producers,
    composers = composers,
    originalTitle = originalTitle,
    isFreeTrial = visibleOnEpg,
    groupingName = groupingName,
    seriesTitle = titleImageUri,
    artwork16x9Uri = artwork16x9Uri,
    artwork1x1Uri = artwork1x1Uri,
    advisorList = advisorList,
    groupingKey = backgroundColor,
) {
    // Computed once at construction from the fixed type and the id, so a live item cannot share a
    // key with another content type that has the same id. It is a body property, so data class
    // equality and copy ignore it, and copy builds a fresh key from the new id.
    override val cacheKey: String = "$type $id"

    // The sentinel has since equal to till, so it covers no time span. Being a data class, any
    // instance built with the same values equals EMPTY. JvmField makes it a static field for Java
    // callers, and the suppression allows the upper-case property name.
    companion object {
        // Placeholder instance with empty values
        @Suppress("PropertyName")
        @JvmField
        val EMPTY = OttLive(
            id = -123,
            title = "",
            since = minOfDay,
            till = minOfDay,
            serialTitle = null,
            displaySchedules = emptyList(),
            isEventProgramme = false,
            hasAudio = false,
            hasVideo = false,
            hasTrailer = false,
            rating = 0,
            previewDataUrl = "",
            duration = 0,
            isHd = false,
            isUhd = false,
            lead = "",
            description = "",
            image3x4Uri = "",
            year = 0,
            logoImageUri = "",
            imageCover16x9Uri = "",
            imageArt16x9Uri = "",
            image1x1Uri = "",
            genres = emptyList(),
            tags = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            mainCategory = Category.EMPTY,
            originals = false,
            onlyOnTvPlayPremium = false,
            specialOffer = false,
            payableSince = null,
            payableTill = null,
            paymentSchedules = emptyList(),
            loginRequired = false,
            visibleOnEpg = false,
            groupingName = "",
            deeplink = Destination.Unknown(),
            platforms = emptyList(),
            producers = emptyList(),
            composers = emptyList(),
            originalTitle = "",
            titleImageUri = null,
            isAutoplay = false,
            artwork16x9Uri = "",
            artwork1x1Uri = "",
            advisorList = emptyList(),
            szarpId = null,
            websiteId = null,
            showRecommendations = false,
            channelId = null,
            liveType = null,
        )
    }
}
