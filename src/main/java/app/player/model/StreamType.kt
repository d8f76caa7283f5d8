/*
 * Enumerates three stream kinds: CATCHUP, LIVE and VOD.
 */
package app.player.model

enum class StreamType {
    CATCHUP,
    LIVE,
    VOD
}
