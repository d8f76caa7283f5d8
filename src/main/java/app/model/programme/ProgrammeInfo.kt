/*
 * Declares the core programme contract, with defaults for channelNumber, overrideTitle,
 * metadataUrl and posterUrl. ProgrammeUtils maps an item's content type and flags to a playback
 * type and a media type.
 */
package app.model.programme

import app.model.MediaSourceType
import pl.draribex.mobile.domain.model.player.PlaybackType
import org.threeten.bp.ZonedDateTime

interface ProgrammeInfo {
    val isAvailable: Boolean
    val mediaType: MediaSourceType
        get() = ProgrammeUtils.toMediaType(this)
    val isCatchupAllowed: Boolean
    val streamLocation: StreamLocation
    val channelNumber: Int
        get() = 0
    val schedule: ZonedDateTime
    val id: Int
    val title: String
    val type: playback.Content2.ContentType
    val overrideTitle: String?
        get() = null
    val programmeType: PlaybackType
        get() = ProgrammeUtils.toProgrammeType(this)
    val metadataUrl: String
        get() = ""
    val posterUrl: String?
        get() = null
    val window: ZonedDateTime

    val isPreviewable: Boolean

    enum class StreamLocation {
        DEFAULT,
        DIGITAL_SYNDICATION,
        IVI
    }

    object ProgrammeUtils {
        /**
         * DVB_PROGRAMME counts as LIVE and OTT_PROGRAMME as CATCHUP; any content type not listed
         * gives NOT_KNOWN.
         */
        fun toProgrammeType(programme: ProgrammeInfo): PlaybackType {
            return when (programme.type) {
                playback.Content2.ContentType.OTT_PROGRAMME -> PlaybackType.CATCHUP
                playback.Content2.ContentType.VOD -> PlaybackType.MOVIE
                playback.Content2.ContentType.OTT_LIVE,
                playback.Content2.ContentType.DVB_LIVE,
                playback.Content2.ContentType.DVB_PROGRAMME -> PlaybackType.LIVE
                playback.Content2.ContentType.EPISODE -> PlaybackType.MOVIE
                playback.Content2.ContentType.EPG -> PlaybackType.MOVIE
                playback.Content2.ContentType.SERIAL -> PlaybackType.MOVIE
                else -> PlaybackType.NOT_KNOWN
            }
        }

        /**
         * Yields AUDIO only when isCatchupAllowed is true and VIDEO otherwise, whatever
         * isPreviewable holds.
         */
        fun toMediaType(programme: ProgrammeInfo): MediaSourceType {
            return when {
                programme.isCatchupAllowed -> MediaSourceType.AUDIO
                programme.isPreviewable -> MediaSourceType.VIDEO
                else -> MediaSourceType.VIDEO
            }
        }

    }
}
