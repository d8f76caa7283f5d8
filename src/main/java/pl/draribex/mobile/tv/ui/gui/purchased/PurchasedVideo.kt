package pl.draribex.mobile.tv.ui.gui.purchased

import app.bundle.Actor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.programme.ProgrammeInfo
import device.type.DeviceType
import org.threeten.bp.ZonedDateTime
import playback.Content2
import playback.PlaybackItem

/**
 * Plain value holder for a purchased entry. Members without override (actors, since, till,
 * isWatchable and others) are reachable only through this type, or through the PlaybackItem names
 * below. previewDataUrl and previewDataUrl_ are separate properties; the mapper sets them
 * to an empty string and null. overrideTitle is the only parameter with a default, null.
 */
class PurchasedVideo(
        val lead: String,
        override val description: String,
        val image3x4Uri: String,
        val deeplink: Destination,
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
        val displaySchedules: List<DisplaySchedule>,

        val isPromoted: Boolean,
        val isRentable: Boolean,
        val isDownloadable: Boolean,
        val countries: List<String>,
        val screenWriters: List<String>,
        val audioLanguages: Map<AudioType, List<String>>,
        val subtitleLanguages: List<String>,
        override val id: Int,
        override val type: Content2.ContentType,
        override val title: String,
        val isWatchable: Boolean,
        val isPaid: Boolean,
        val isAdult: Boolean,
        override val isAvailable: Boolean,
        val ageRating: Int,
        val since: ZonedDateTime,
        val till: ZonedDateTime,
        val previewDataUrl: String,
        val platforms: List<DeviceType>,
        val producers: List<String>,
        val composers: List<String>,
        val originalTitle: String,
        override val streamLocation: ProgrammeInfo.StreamLocation,
        val artwork16x9Uri: String,
        val artwork1x1Uri: String,
        val previewDataUrl_: String?,
        override val posterUrl: String?,
        override val overrideTitle: String? = null) : PlaybackItem {

    // The PlaybackItem and ProgrammeInfo names read the fields above, as Program and Serial map
    // them.
    override val name: String
        get() = imageCover16x9Uri
    override val code: String
        get() = lead
    override val chapters: List<DisplaySchedule>
        get() = displaySchedules
    override val streamUrl: String
        get() = image3x4Uri
    override val provider: Destination
        get() = deeplink
    override val channel: Category
        get() = mainCategory
    override val thumbnail: String
        get() = image1x1Uri
    override val subtitle: String
        get() = artwork1x1Uri
    override val category: String
        get() = originalTitle
    override val extra: String
        get() = previewDataUrl
    override val isCatchupAllowed: Boolean
        get() = isWatchable
    override val isPreviewable: Boolean
        get() = isWatchable
    override val window: ZonedDateTime
        get() = since
    override val schedule: ZonedDateTime
        get() = till
    // The age rating, under the name Vod and Episode give it (PlaybackItem.rating() reads it).
    override val channelNumber: Int
        get() = ageRating
}
