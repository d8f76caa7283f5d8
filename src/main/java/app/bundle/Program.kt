package app.bundle

import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import device.type.DeviceType
import app.model.programme.ProgrammeInfo.StreamLocation
import playback.Content2
import playback.PlaybackItem
import org.threeten.bp.ZonedDateTime

/**
 * Domain model representing a program displayed as a banner.
 *
 * The class exposes basic program details, categorization information,
 * availability flags and artwork resources.
 *
 * @property id Unique identifier of the program.
 * @property title Program title displayed to users.
 * @property since Start time of the program.
 * @property till End time of the program.
 * @property displaySchedules Schedule metadata used for display purposes.
 * @property streamLocation Location of the media stream.
 * @property lead Short lead or description.
 * @property description Full program description.
 * @property image3x4Uri URI of the 3:4 aspect ratio artwork.
 * @property logoImageUri URI of the program logo image.
 * @property imageCover16x9Uri URI of the 16:9 cover image.
 * @property imageArt16x9Uri URI of the 16:9 artwork.
 * @property image1x1Uri URI of the square artwork.
 * @property genres Genres of the program.
 * @property tags Content tags or metadata labels.
 * @property actors List of program actors.
 * @property directors List of directors.
 * @property mainCategory Primary category of the program.
 * @property previewDataUrl URL for preview data.
 * @property countries Countries related to production.
 * @property screenWriters List of screenwriters.
 * @property audioLanguages Available audio languages grouped by type.
 * @property subtitleLanguages Available subtitle languages.
 * @property deeplink Deep link destination.
 * @property platforms Device platforms of the program.
 * @property producers List of producers involved in the program.
 * @property composers List of composers.
 * @property originalTitle Original title of the program.
 * @property buttonLabel UI button label.
 * @property artwork16x9Uri URI of the 16:9 artwork.
 * @property artwork1x1Uri URI of the square artwork.
 */
class Program(
    override val id: Int,
    override val title: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    override val imageUrl: String?,
    val displaySchedules: List<DisplaySchedule>,
    override val streamLocation: StreamLocation,
    val lead: String,
    override val description: String,
    val image3x4Uri: String,
    override val position: Int,
    val logoImageUri: String,
    val imageCover16x9Uri: String,
    val imageArt16x9Uri: String,
    val image1x1Uri: String,
    override val genres: List<String>,
    override val tags: List<String>,
    val actors: List<Actor>,
    val directors: List<String>,
    val mainCategory: Category,
    val isFree: Boolean,
    val isPaid: Boolean,
    val isRestricted: Boolean,
    val isPromoted: Boolean,
    override val isAvailable: Boolean,
    override val isCatchupAllowed: Boolean,
    override val isPreviewable: Boolean,
    override val channelNumber: Int,
    val previewDataUrl: String,
    val countries: List<String>,
    val screenWriters: List<String>,
    val audioLanguages: Map<AudioType, List<String>>,
    val subtitleLanguages: List<String>,
    val deeplink: Destination,
    val platforms: List<DeviceType>,
    val producers: List<String>,
    val composers: List<String>,
    val originalTitle: String,
    override val posterUrl2: String?,
    override val isBookmarked: Boolean,
    override val serialId: Int?,
    val buttonLabel: String,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String,
    val serialTitle: String?,
    val titleImageUri: String?,
    val image16x9: String? = null,
) : Content2(), PlaybackItem {

    override val window: ZonedDateTime
        get() = since
    override val schedule: ZonedDateTime
        get() = till

    // Every Program reports BANNER as its content type, whatever its schedule, availability or
    // price flags.
    override val type = Content2.ContentType.BANNER

    // The overrides below hold no state. Each re-reads a constructor field on every access, so the
    // Content2 and PlaybackItem names always return exactly the values passed in, e.g. subtitle
    // equals artwork1x1Uri.
    override val subtitle: String
        get() = artwork1x1Uri

    override val posterUrl: String
        get() = artwork16x9Uri

    override val category: String
        get() = originalTitle

    override val name: String
        get() = imageCover16x9Uri

    override val code: String
        get() = lead

    // This is the same list instance as displaySchedules, not a copy; both names see one object.
    override val chapters: List<DisplaySchedule>
        get() = displaySchedules

    override val streamUrl: String
        get() = image3x4Uri

    // provider is the deeplink object itself, so both always point at the same destination.
    override val provider: Destination
        get() = deeplink

    // Returns the mainCategory instance itself; channel and mainCategory cannot diverge.
    override val channel: Category
        get() = mainCategory

    override val thumbnail: String
        get() = image1x1Uri

    override val rating: String
        get() = imageArt16x9Uri

    override val artwork16x9: String
        get() = artwork16x9Uri
}
