/*
 * Pairs a numeric playback error code with an optional underlying throwable.
 */
package app.playback

class PlaybackError(
    val code: Int,
    val cause: Throwable?
)
