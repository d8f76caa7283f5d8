package com.ixdador.tracking.model

/**
 * One reported player event: seconds since the tracker started, the media position in seconds and
 * a free-form value (bitrate, track language or error code).
 */
data class TrackingEvent(
    val eventType: EventType,
    val elapsedSec: Int,
    val mediaOffsetSec: Long,
    val metaData: String
)
