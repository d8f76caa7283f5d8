package app.player

import java.util.Objects

/**
 * The exception message is the error code's string form, so callers can log it without reading the
 * fields.
 */
class PlaybackException internal constructor(
    // The error type
    val errorCode: PlaybackErrorCode,
    // Whether the error is fatal to playback
    val isFatal: Boolean,
    // Whether this was a non-fatal exception at the time,
    // but caused fatal error downstream
    val wasNonfatal: Boolean = false,
    // The playback offset in milliseconds, or null if unknown
    val mediaOffsetMs: Long? = null,
    override val cause: Throwable? = null,
) : Exception(errorCode.toString(), cause) {

    override fun equals(other: Any?): Boolean {
        // Cause is compared by reference, so two exceptions with equal fields but distinct cause
        // objects are unequal.
        return other is PlaybackException &&
            this.errorCode == other.errorCode &&
            this.isFatal == other.isFatal &&
            this.wasNonfatal == other.wasNonfatal &&
            this.mediaOffsetMs == other.mediaOffsetMs &&
            this.cause === other.cause
    }

    override fun hashCode(): Int =
        Objects.hash(errorCode, isFatal, wasNonfatal, mediaOffsetMs, cause)
}
