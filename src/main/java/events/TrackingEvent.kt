package events

/**
 * One playback tracking event: its type, seconds since playback started, the media position in
 * seconds and free-form metadata (a bitrate, a language, an error code or "").
 */
data class TrackingEvent(
    val eventType: EventType,
    val elapsedSec: Int,
    val mediaOffsetSec: Long,
    val metaData: String
)
