/*
 * Declares ProgramItem, a Programme subclass that passes its constructor properties on to the
 * Programme constructor, many of them under different parameter names. Its duration is computed
 * once from sinceTime and tillTime at construction, and the duration override returns that stored
 * value.
 */
package model

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo.StreamLocation
import device.type.DeviceType
import playback.Content2.ContentType
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Duration

/**
 * Properties marked override replace Programme members. The plain val properties exist only on
 * ProgramItem but are still passed to Programme under different names: isVisible becomes
 * catchupEnabled, isAdult becomes recordable, isSeries becomes restartable, isLive becomes adult,
 * channelNumber becomes runtime, timestamp becomes catchupTillTime, previewDataUrl2 becomes
 * additionalInfo, and this class's own additionalInfo becomes ageRatingText. durationInSeconds
 * defaults to the whole seconds from sinceTime to tillTime: 20:00 to 21:30 gives 5,400,000 ms and
 * then 5400, 90,500 ms truncates to 90, and a tillTime before sinceTime gives a negative number.
 */
class ProgramItem(
    override val id: Int,
    override val type: ContentType,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val externalId: String?,
    override val displaySchedules: List<DisplaySchedule> = listOf(),
    val isVisible: Boolean = false,
    val isAdult: Boolean = false,
    val isSeries: Boolean = true,
    val isLive: Boolean = false,
    val ageRestriction: Int = 0,
    override val previewDataUrl: String = "",
    override val logoImageUri: String = "",
    override val imageCover16x9Uri: String = "",
    override val imageArt16x9Uri: String = "",
    override val image1x1Uri: String = "",
    override val genres: List<String> = listOf(),
    override val tags: List<String> = listOf(),
    override val mainCategory: Category = Category.empty,
    override val lead: String = "",
    override val description: String = "",
    override val image3x4Uri: String = "",
    override val channelNumber: Int = 0,
    override val actors: List<Actor> = listOf(),
    override val directors: List<String> = listOf(),
    val isHd: Boolean = false,
    val isDrm: Boolean = false,
    val isSubscribed: Boolean = false,
    override val countries: List<String> = listOf(),
    override val screenWriters: List<String> = listOf(),
    override val audioLanguages: Map<AudioType, List<String>> = mapOf(),
    override val subtitleLanguages: List<String> = listOf(),
    val isVisibleFlag: Boolean,
    val isRecordable: Boolean,
    override val ageLimit: Int,
    val isDelayed: Boolean,
    val priority: Int,
    val timestamp: Long,
    override val catchupTill: ZonedDateTime,
    override val sinceTime: ZonedDateTime,
    override var tillTime: ZonedDateTime,
    // whole seconds between sinceTime and tillTime
    val durationInSeconds: Int = Duration.between(sinceTime, tillTime).toMillis().toInt() / 1000,
    override val deeplink: Destination,
    private val platforms: List<DeviceType>,
    override val producers: List<String>,
    override val composers: List<String>,
    override val originalTitle: String,
    override val streamLocation: StreamLocation,
    override val episodeNumber: Int,
    override val seasonNumber: Int,
    private val status: String,
    override val additionalInfo: String?,
    override val isDownloadable: Boolean,
    override val artwork16x9Uri: String,
    override val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    val previewDataUrl2: String?,
    val streamUrl2: String?,
    val codeEquivalent: Int = 0,
    val typeEquivalent: Int = 0,
    override val isAvailable: Boolean
    ): Programme(
    id,
    type,
    title,
    since,
    till,
    displaySchedules,
    rating = externalId,
    catchupEnabled = isVisible,
    recordable = isAdult,
    restartable = isSeries,
    adult = isLive,
    timeShiftMode = ageRestriction,
    previewDataUrl = previewDataUrl,
    streamLocation = streamLocation,
    logoImageUri = logoImageUri,
    imageCover16x9Uri = imageCover16x9Uri,
    imageArt16x9Uri = imageArt16x9Uri,
    image1x1Uri = image1x1Uri,
    genres = genres,
    tags = tags,
    mainCategory = mainCategory,
    lead = lead,
    description = description,
    image3x4Uri = image3x4Uri,
    runtime = channelNumber,
    actors = actors,
    directors = directors,
    hasCatchup = isHd,
    hasDeeplink = isDrm,
    hasLive = isSubscribed,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    startOver = isVisibleFlag,
    pausable = isRecordable,
    liveIndex = ageLimit,
    ottLiveTitle = "",
    ottLiveColor = "",
    live = isDelayed,
    liveRank = priority,
    catchupTillTime = timestamp,
    catchupTill = catchupTill,
    sinceTime = sinceTime,
    tillTime = tillTime,
    durationSeconds = durationInSeconds,
    deeplink = deeplink,
    platforms = platforms,
    producers = producers,
    composers = composers,
    originalTitle = originalTitle,
    ageRatingText = additionalInfo,
    hasArtwork = isDownloadable,
    artwork16x9Uri = artwork16x9Uri,
    artwork1x1Uri = artwork1x1Uri,
    advisorList = advisorList,
    additionalInfo = previewDataUrl2,
    additionalDetails = streamUrl2,
    displayIndex = codeEquivalent,
    displayCount = typeEquivalent,
    featured = isAvailable) {

    // Returns the value fixed at construction, so assigning the var tillTime later leaves duration
    // unchanged.
    override val duration: Int
        get() = durationInSeconds
}
