/*
 * Holds one scheduled programme as a single object that acts as Content2, DetailedPlaybackItem,
 * ItemPresenter and ContentDetails, so one instance can be passed to playback, listing and detail
 * code. Most interface members are constructor properties, and a few are read from other fields
 * through getters. The duration in seconds is worked out once, at construction, from sinceTime and
 * tillTime unless the caller passes it. copy builds a new instance with chosen fields replaced,
 * and hands OttProgramme instances to OttProgramme.create. equals and hashCode compare a fixed
 * subset of the fields, and that subset includes all three var properties.
 */
package app.model.programme

import content.ContentDetails
import playback.Content2
import playback.DetailedPlaybackItem
import item.ItemPresenter
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.MediaSourceType
import app.bundle.Actor
import device.type.DeviceType
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Duration
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

/**
 * The class is open and most properties are open, so subclasses can override them. ottLiveTitle,
 * ottLiveColor and tillTime are var and take part in equals and hashCode, so assigning one after
 * the object is stored in a HashSet or used as a HashMap key changes its hash. Assigning tillTime
 * does not update durationSeconds, which keeps the value it had at construction. The
 * durationSeconds default can read sinceTime and tillTime because both are declared before it; a
 * value passed explicitly is never checked against them.
 */
open class Programme(
    override val id: Int,
    override val type: Content2.ContentType,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val rating: String?,
    open val catchupEnabled: Boolean = false,
    override val recordable: Boolean = false,
    override val restartable: Boolean = true,
    override val adult: Boolean = false,
    override val timeShiftMode: Int = 0,
    open val previewDataUrl: String = "",
    override val streamLocation: ProgrammeInfo.StreamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
    override val logoImageUri: String = "",
    override val imageCover16x9Uri: String = "",
    override val imageArt16x9Uri: String = "",
    override val image1x1Uri: String = "",
    override val genres: List<String> = emptyList(),
    override val tags: List<String> = emptyList(),
    override val mainCategory: Category = Category.empty,
    override val lead: String = "",
    override val description: String = "",
    override val image3x4Uri: String = "",
    override val runtime: Int = 0,
    override val actors: List<Actor> = emptyList(),
    override val directors: List<String> = emptyList(),
    open val hasCatchup: Boolean = false,
    open val hasDeeplink: Boolean = false,
    open val hasLive: Boolean = false,
    override val countries: List<String> = emptyList(),
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: Map<AudioType, List<String>> = emptyMap(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val startOver: Boolean,
    override val pausable: Boolean,
    open val liveIndex: Int,
    var ottLiveTitle: String,
    var ottLiveColor: String,
    open val live: Boolean,
    open val liveRank: Int,
    open val catchupTillTime: Long,
    open val catchupTill: ZonedDateTime,
    open val sinceTime: ZonedDateTime,
    open var tillTime: ZonedDateTime,
    // Whole seconds between sinceTime and tillTime
    override val durationSeconds: Int = Duration.between(sinceTime, tillTime).toMillis().toInt() / 1000,
    override val deeplink: Destination,
    private val platforms: List<DeviceType> = emptyList(),
    override val producers: List<String>,
    override val composers: List<String>,
    override val originalTitle: String,
    override val ageRatingText: String?,
    override val hasArtwork: Boolean,
    override val artwork16x9Uri: String,
    override val artwork1x1Uri: String,
    override val advisorList: List<Advisor>,
    override val additionalInfo: String?,
    override val additionalDetails: String?,
    override val additionalNote: String? = null,
    override val displayIndex: Int = 0,
    override val displayCount: Int = 0,
    override val featured: Boolean,
    open val liveType: String = ""
) : Content2(), DetailedPlaybackItem, ItemPresenter, ContentDetails {

    // Reads since, not sinceTime. The two start times are separate constructor arguments and may
    // differ, and only sinceTime and tillTime feed the duration.
    override val window: ZonedDateTime
        get() = since
    // Reads till, not tillTime, so assigning the var tillTime later leaves schedule unchanged.
    override val schedule: ZonedDateTime
        get() = till
    override val subtitle: String
        get() = artwork1x1Uri
    // The ContentDetails values as the converter stores them: the age rating in timeShiftMode,
    // the title image in ageRatingText and the website id in additionalDetails.
    override val contentRating: Int
        get() = timeShiftMode
    override val titleImageUri: String?
        get() = ageRatingText
    override val posterUrl: String?
        get() = additionalDetails

    // Returns the stored whole-second value. For example, sinceTime 20:00 and tillTime 21:30 give
    // 5,400,000 ms, then 5400 s. Integer division truncates, so a span of 90,900 ms gives 90.
    override val duration: Int
        get() = durationSeconds

    // Every parameter defaults to the current value, so a caller names only what changes.
    // coverImageUri, bigBgImageUri and ottLiveCoverImage set imageCover16x9Uri, imageArt16x9Uri
    // and ottLiveColor. If the caller changes sinceTime or tillTime but not durationSeconds, the
    // copy keeps the old duration. For an OttProgramme, only the liveIndex and id arguments reach
    // create, and all other arguments are discarded.
    fun copy(
        id: Int = this.id,
        type: Content2.ContentType = this.type,
        title: String = this.title,
        since: ZonedDateTime = this.since,
        till: ZonedDateTime = this.till,
        displaySchedules: List<DisplaySchedule> = this.displaySchedules,
        catchupEnabled: Boolean = this.catchupEnabled,
        recordable: Boolean = this.recordable,
        restartable: Boolean = this.restartable,
        adult: Boolean = this.adult,
        timeShiftMode: Int = this.timeShiftMode,
        previewDataUrl: String = this.previewDataUrl,
        logoImageUri: String = this.logoImageUri,
        coverImageUri: String = this.imageCover16x9Uri,
        bigBgImageUri: String = this.imageArt16x9Uri,
        image1x1Uri: String = this.image1x1Uri,
        genres: List<String> = this.genres,
        tags: List<String> = this.tags,
        mainCategory: Category = this.mainCategory,
        lead: String = this.lead,
        description: String = this.description,
        image3x4Uri: String = this.image3x4Uri,
        runtime: Int = this.runtime,
        actors: List<Actor> = this.actors,
        directors: List<String> = this.directors,
        hasCatchup: Boolean = this.hasCatchup,
        hasDeeplink: Boolean = this.hasDeeplink,
        hasLive: Boolean = this.hasLive,
        countries: List<String> = this.countries,
        screenWriters: List<String> = this.screenWriters,
        audioLanguages: Map<AudioType, List<String>> = this.audioLanguages,
        subtitleLanguages: List<String> = this.subtitleLanguages,
        startOver: Boolean = this.startOver,
        pausable: Boolean = this.pausable,
        liveIndex: Int = this.liveIndex,
        liveRank: Int = this.liveRank,
        catchupTillTime: Long = this.catchupTillTime,
        catchupTill: ZonedDateTime = this.catchupTill,
        sinceTime: ZonedDateTime = this.sinceTime,
        tillTime: ZonedDateTime = this.tillTime,
        durationSeconds: Int = this.durationSeconds,
        deeplink: Destination = this.deeplink,
        originalTitle: String = this.originalTitle,
        ottLiveTitle: String = this.ottLiveTitle,
        ottLiveCoverImage: String = this.ottLiveColor,
        // Accepted but ignored; the current rating is always kept
        rating: Any? = this.rating,
        hasArtwork: Boolean = this.hasArtwork,
        additionalInfo: String? = this.additionalInfo,
        additionalDetails: String? = this.additionalDetails,
        liveType: String = this.liveType
    ): Programme = if (this is OttProgramme) {
        // Placeholders are rebuilt from the live index and id only
        OttProgramme.create(liveIndex, id)
    } else {
        // Fields that copy has no parameter for are taken from this, including rating,
        // streamLocation, live, producers, composers, ageRatingText, both artwork URIs,
        // advisorList, additionalNote, displayIndex, displayCount and featured. platforms is set
        // to an empty list rather than copied. The result is always exactly Programme, so copying
        // a subclass other than OttProgramme produces an object that equals rejects against the
        // original.
        Programme(
            id = id,
            type = type,
            title = title,
            since = since,
            till = till,
            displaySchedules = displaySchedules,
            rating = this.rating,
            catchupEnabled = catchupEnabled,
            recordable = recordable,
            restartable = restartable,
            adult = adult,
            timeShiftMode = timeShiftMode,
            previewDataUrl = previewDataUrl,
            streamLocation = this.streamLocation,
            logoImageUri = logoImageUri,
            imageCover16x9Uri = coverImageUri,
            imageArt16x9Uri = bigBgImageUri,
            image1x1Uri = image1x1Uri,
            genres = genres,
            tags = tags,
            mainCategory = mainCategory,
            lead = lead,
            description = description,
            image3x4Uri = image3x4Uri,
            runtime = runtime,
            actors = actors,
            directors = directors,
            hasCatchup = hasCatchup,
            hasDeeplink = hasDeeplink,
            hasLive = hasLive,
            countries = countries,
            screenWriters = screenWriters,
            audioLanguages = audioLanguages,
            subtitleLanguages = subtitleLanguages,
            startOver = startOver,
            pausable = pausable,
            liveIndex = liveIndex,
            ottLiveTitle = ottLiveTitle,
            ottLiveColor = ottLiveCoverImage,
            live = this.live,
            liveRank = liveRank,
            catchupTillTime = catchupTillTime,
            catchupTill = catchupTill,
            sinceTime = sinceTime,
            tillTime = tillTime,
            durationSeconds = durationSeconds,
            deeplink = deeplink,
            platforms = emptyList(),
            producers = this.producers,
            composers = this.composers,
            originalTitle = originalTitle,
            ageRatingText = this.ageRatingText,
            hasArtwork = hasArtwork,
            artwork16x9Uri = this.artwork16x9Uri,
            artwork1x1Uri = this.artwork1x1Uri,
            advisorList = this.advisorList,
            additionalInfo = additionalInfo,
            additionalDetails = additionalDetails,
            additionalNote = this.additionalNote,
            displayIndex = this.displayIndex,
            displayCount = this.displayCount,
            featured = this.featured,
            liveType = liveType
        )
    }

    // Compares fields one by one and returns false at the first difference. rating,
    // streamLocation, platforms, producers, composers, ageRatingText, both artwork URIs,
    // advisorList, additionalInfo, additionalDetails, additionalNote, displayIndex, displayCount,
    // featured and live are not compared. As a result, copy(additionalDetails = "x") still equals
    // the original even though posterUrl differs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // Programme with identical fields. A null other has a null javaClass, so it returns false
        // here.
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail, because the class check above has already matched.
        other as Programme
        // id is compared first, so objects with different ids return false after a single integer
        // test.
        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (since != other.since) return false
        if (till != other.till) return false
        if (displaySchedules != other.displaySchedules) return false
        if (catchupEnabled != other.catchupEnabled) return false
        if (recordable != other.recordable) return false
        if (restartable != other.restartable) return false
        if (adult != other.adult) return false
        if (timeShiftMode != other.timeShiftMode) return false
        if (previewDataUrl != other.previewDataUrl) return false
        if (logoImageUri != other.logoImageUri) return false
        if (imageCover16x9Uri != other.imageCover16x9Uri) return false
        if (imageArt16x9Uri != other.imageArt16x9Uri) return false
        if (image1x1Uri != other.image1x1Uri) return false
        if (genres != other.genres) return false
        if (tags != other.tags) return false
        if (mainCategory != other.mainCategory) return false
        if (lead != other.lead) return false
        if (description != other.description) return false
        if (image3x4Uri != other.image3x4Uri) return false
        if (runtime != other.runtime) return false
        if (actors != other.actors) return false
        if (directors != other.directors) return false
        if (hasCatchup != other.hasCatchup) return false
        if (hasDeeplink != other.hasDeeplink) return false
        if (hasLive != other.hasLive) return false
        if (countries != other.countries) return false
        if (screenWriters != other.screenWriters) return false
        if (audioLanguages != other.audioLanguages) return false
        if (subtitleLanguages != other.subtitleLanguages) return false
        if (startOver != other.startOver) return false
        if (pausable != other.pausable) return false
        if (liveIndex != other.liveIndex) return false
        if (liveRank != other.liveRank) return false
        if (catchupTillTime != other.catchupTillTime) return false
        if (catchupTill != other.catchupTill) return false
        if (sinceTime != other.sinceTime) return false
        // tillTime is a var, so two objects that were equal stop being equal once one of them is
        // assigned a new end time.
        if (tillTime != other.tillTime) return false
        if (durationSeconds != other.durationSeconds) return false
        if (deeplink != other.deeplink) return false
        if (originalTitle != other.originalTitle) return false
        if (ottLiveTitle != other.ottLiveTitle) return false
        if (ottLiveColor != other.ottLiveColor) return false
        // hasArtwork is compared here but left out of hashCode. Equal objects still get equal
        // hashes, and objects that differ only in hasArtwork share a hash.
        if (hasArtwork != other.hasArtwork) return false
        if (liveType != other.liveType) return false
        return true
    }

    // Folds the compared fields with the usual multiply-by-31 step. Int arithmetic wraps silently
    // on overflow, which is harmless for hashing. For example, id 7 starts result at 7, and the
    // type step gives 217 plus type.hashCode().
    override fun hashCode(): Int {
        // The id is used directly as the seed, so programmes with the same remaining fields differ
        // by id times a power of 31.
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + since.hashCode()
        result = 31 * result + till.hashCode()
        result = 31 * result + displaySchedules.hashCode()
        result = 31 * result + catchupEnabled.hashCode()
        result = 31 * result + recordable.hashCode()
        result = 31 * result + restartable.hashCode()
        result = 31 * result + adult.hashCode()
        // Int fields such as timeShiftMode, runtime, liveIndex, liveRank and durationSeconds are
        // added as they are, without a hashCode call.
        result = 31 * result + timeShiftMode
        result = 31 * result + previewDataUrl.hashCode()
        result = 31 * result + logoImageUri.hashCode()
        result = 31 * result + imageCover16x9Uri.hashCode()
        result = 31 * result + imageArt16x9Uri.hashCode()
        result = 31 * result + image1x1Uri.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + mainCategory.hashCode()
        result = 31 * result + lead.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image3x4Uri.hashCode()
        result = 31 * result + runtime
        result = 31 * result + actors.hashCode()
        result = 31 * result + directors.hashCode()
        result = 31 * result + hasCatchup.hashCode()
        result = 31 * result + hasDeeplink.hashCode()
        result = 31 * result + hasLive.hashCode()
        result = 31 * result + countries.hashCode()
        result = 31 * result + screenWriters.hashCode()
        result = 31 * result + audioLanguages.hashCode()
        result = 31 * result + subtitleLanguages.hashCode()
        result = 31 * result + startOver.hashCode()
        result = 31 * result + pausable.hashCode()
        result = 31 * result + liveIndex
        result = 31 * result + liveRank
        // catchupTillTime is a Long, so its hashCode folds the high and low 32 bits together
        // rather than truncating the value.
        result = 31 * result + catchupTillTime.hashCode()
        result = 31 * result + catchupTill.hashCode()
        result = 31 * result + sinceTime.hashCode()
        result = 31 * result + tillTime.hashCode()
        result = 31 * result + durationSeconds
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + originalTitle.hashCode()
        result = 31 * result + ottLiveTitle.hashCode()
        result = 31 * result + ottLiveColor.hashCode()
        // Every field hashed here is also compared in equals, which keeps the contract that equal
        // objects have equal hashes.
        result = 31 * result + liveType.hashCode()
        return result
    }
}
