/*
 * Enumerates six playback kinds, the last being NOT_KNOWN.
 */
package pl.draribex.mobile.domain.model.player

enum class PlaybackType {
    CATCHUP,
    LIVE,
    RECORDING,
    TRAILER,
    MOVIE,
    NOT_KNOWN
}
