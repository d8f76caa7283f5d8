package events

/**
 * Kinds of playback tracking events; the name is what the tracking service receives.
 */
enum class EventType {
    PLAYING,
    PAUSED,
    BUFFERING,
    SEEKING,
    STOPPED,
    COMPLETED,
    CLOSED,
    ERROR,
    VIDEO_TRACK_CHANGED,
    AUDIO_TRACK_CHANGED,
    SUBTITLE_TRACK_CHANGED
}
