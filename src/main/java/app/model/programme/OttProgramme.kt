/*
 * Defines an OTT programme model that extends Programme and adds a few values it holds itself:
 * live2, channel id and name, age limit, season number, episode title and isAvailable2. Almost
 * every other constructor argument is passed straight to the Programme constructor. Time values
 * fall back on each other: sinceTime and tillTime take since and till when omitted, and
 * durationSeconds is computed from those two. The companion factory builds an untitled instance
 * that covers the current clock hour.
 */
package app.model.programme

import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import device.type.DeviceType
import app.bundle.Actor
import playback.Content2.ContentType
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

/**
 * Arguments reach Programme under the parent's parameter names, not these. For example,
 * pauseOffset arrives as liveRank and sortOrder arrives as runtime, so check the named-argument
 * list before relying on a name. ageRatingText, additionalInfo and additionalDetails are always
 * null here, and hasArtwork and featured are always false. durationSeconds defaults to whole
 * seconds from sinceTime to tillTime, with integer division dropping any partial second: 10:00 to
 * 11:00 gives 3,600,000 ms and then 3600. catchupTill defaults to the moment of construction, and
 * originalTitle defaults to title.
 */
class OttProgramme constructor(
    index: Int,
    type: ContentType,
    title: String,
    since: ZonedDateTime,
    till: ZonedDateTime,
    serialTitle: String = "",
    liveIndex: Int = 0,
    ottLiveTitle: String,
    ottLiveColor: String,
    live: Boolean,
    pauseOffset: Int,
    durationMillis: Long,
    displaySchedules: List<DisplaySchedule> = emptyList(),
    catchupEnabled: Boolean = false,
    restartable: Boolean = false,
    pausable: Boolean = true,
    adult: Boolean = false,
    timeShiftMode: Int = 0,
    previewDataUrl: String = "",
    streamLocation: ProgrammeInfo.StreamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
    logoImageUri: String = "",
    imageCover16x9Uri: String = "",
    bigBgImageUri: String = "",
    image1x1Uri: String = "",
    genres: List<String> = emptyList(),
    tags: List<String> = emptyList(),
    mainCategory: Category = Category.empty,
    lead: String = "",
    description: String = "",
    image3x4Uri: String = "",
    sortOrder: Int = 0,
    actors: List<Actor> = emptyList(),
    directors: List<String> = emptyList(),
    hasDeeplink: Boolean = false,
    hasLive: Boolean = false,
    hasRestart: Boolean = false,
    countries: List<String> = emptyList(),
    screenWriters: List<String> = emptyList(),
    audioLanguages: Map<AudioType, List<String>> = emptyMap(),
    subtitleLanguages: List<String> = emptyList(),
    isBookmarked: Boolean = false,
    catchupFlag: Boolean = false,
    catchupTill: ZonedDateTime = ZonedDateTime.now(),
    sinceTime: ZonedDateTime = since,
    tillTime: ZonedDateTime = till,
    durationSeconds: Int = Duration.between(sinceTime, tillTime).toMillis().toInt() / 1000,
    deeplink: Destination = Destination.Unknown(),
    platforms: List<DeviceType> = emptyList(),
    producers: List<String> = emptyList(),
    composers: List<String> = emptyList(),
    originalTitle: String = title,
    override val live2: Boolean,
    artwork16x9Uri: String = "",
    artwork1x1Uri: String = "",
    advisorList: List<Advisor>,
    override val channelId: String?,
    override val channelName: String?,
    override val ageLimit: Int = 0,
    override val seasonNumber: Int = 0,
    override val episodeTitle: String? = null,
    override val isAvailable2: Boolean = false

) : Programme(
    index,
    type,
    title,
    since,
    till,
    rating = serialTitle,
    liveIndex = liveIndex,
    ottLiveTitle = ottLiveTitle,
    ottLiveColor = ottLiveColor,
    live = live,
    liveRank = pauseOffset,
    catchupTillTime = durationMillis,
    displaySchedules = displaySchedules,
    catchupEnabled = catchupEnabled,
    restartable = restartable,
    pausable = pausable,
    adult = adult,
    timeShiftMode = timeShiftMode,
    previewDataUrl = previewDataUrl,
    streamLocation = streamLocation,
    logoImageUri = logoImageUri,
    imageCover16x9Uri = imageCover16x9Uri,
    imageArt16x9Uri = bigBgImageUri,
    image1x1Uri = image1x1Uri,
    genres = genres,
    tags = tags,
    mainCategory = mainCategory,
    lead = lead,
    description = description,
    image3x4Uri = image3x4Uri,
    runtime = sortOrder,
    actors = actors,
    directors = directors,
    hasDeeplink = hasDeeplink,
    hasLive = hasLive,
    hasCatchup = hasRestart,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    startOver = isBookmarked,
    catchupTill = catchupTill,
    sinceTime = sinceTime,
    tillTime = tillTime,
    durationSeconds = durationSeconds,
    deeplink = deeplink,
    platforms = platforms,
    producers = producers,
    composers = composers,
    originalTitle = originalTitle,
    ageRatingText = null,
    hasArtwork = false,
    artwork16x9Uri = artwork16x9Uri,
    artwork1x1Uri = artwork1x1Uri,
    advisorList = advisorList,
    additionalInfo = null,
    additionalDetails = null,
    featured = false,
) {

    // There is no other factory here, so every instance not built by create needs all required
    // arguments passed explicitly.
    companion object {
        // Builds a placeholder programme spanning the current full hour.
        fun create(
            liveIndex: Int,
            index: Int = 0
        ): OttProgramme {
            // Reading the clock once makes since and till come from the same instant. Two separate
            // reads taken just before and after an hour boundary could otherwise produce a
            // two-hour span.
            val now = ZonedDateTime.now()
            // Both bounds are truncated to the hour, so 14:37 gives 14:00 to 15:00 and exactly
            // 14:00:00 also gives 14:00 to 15:00. The default durationSeconds is therefore always
            // 3600. The title is empty, and the channel id and name are null.
            return OttProgramme(
                index,
                type = ContentType.OTT_PROGRAMME,
                liveIndex = liveIndex,
                title = "",
                since = now.truncatedTo(ChronoUnit.HOURS),
                till = now.plusHours(1).truncatedTo(ChronoUnit.HOURS),
                ottLiveTitle = "",
                ottLiveColor = "",
                live = false,
                pauseOffset = 0,
                durationMillis = 0,
                restartable = false,
                timeShiftMode = -2,
                advisorList = emptyList(),
                live2 = false,
                channelId = null,
                channelName = null,
            )
        }
    }
}
