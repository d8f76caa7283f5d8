package com.ixdador.tracking.model

/**
 * The player events a tracking session reports.
 */
enum class EventType {
    PLAYING,
    PAUSED,
    BUFFERING,
    SEEKING,
    COMPLETED,
    STOPPED,
    CLOSED,
    ERROR,
    VIDEO_TRACK_CHANGED,
    AUDIO_TRACK_CHANGED,
    SUBTITLE_TRACK_CHANGED
}
