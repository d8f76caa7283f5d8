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
 * Plain value holder for a purchased entry. Members without override (tags, actors, since, till,
 * isWatchable and others) are reachable only through this type, not through PlaybackItem.
 * previewDataUrl and the overridden previewDataUrl_ are separate properties; the mapper sets them
 * to an empty string and null. overrideTitle is the only parameter with a default, null.
 */
class PurchasedVideo(
        override val lead: String,
        override val description: String,
        override val image3x4Uri: String,
        override val deeplink: Destination,
        override val position: Int,
        val logoImageUri: String,
        override val imageCover16x9Uri: String,
        override val imageArt16x9Uri: String,
        override val image1x1Uri: String,
        override val genres: List<String>,
        val tags: List<String>,
        val actors: List<Actor>,
        val directors: List<String>,
        override val mainCategory: Category,
        override val displaySchedules: List<DisplaySchedule>,

        val isPromoted: Boolean,
        val isRentable: Boolean,
        val isDownloadable: Boolean,
        override val countries: List<String>,
        val screenWriters: List<String>,
        val audioLanguages: Map<AudioType, List<String>>,
        val subtitleLanguages: List<String>,
        override val id: Int,
        override val type: Content2.ContentType,
        override val title: String,
        val isWatchable: Boolean,
        override val isPaid: Boolean,
        override val isAdult: Boolean,
        override val isAvailable: Boolean,
        override val ageRating: Int,
        val since: ZonedDateTime,
        val till: ZonedDateTime,
        val previewDataUrl: String,
        val platforms: List<DeviceType>,
        val producers: List<String>,
        val composers: List<String>,
        override val originalTitle: String,
        override val streamLocation: ProgrammeInfo.StreamLocation,
        override val artwork16x9Uri: String,
        override val artwork1x1Uri: String,
        override val previewDataUrl_: String?,
        override val posterUrl: String?,
        override val overrideTitle: String? = null) : PlaybackItem
