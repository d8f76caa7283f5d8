/*
 * Holds eight player state flags, all false by default. It is not a data class, so it has no
 * generated equals or copy.
 */
package player.model

class PlayerSettings(
    val autoplay: Boolean = false,
    val muted: Boolean = false,
    val looping: Boolean = false,
    val fullscreen: Boolean = false,
    val playing: Boolean = false,
    val paused: Boolean = false,
    val playerVolume: Boolean = false,
    val buffering: Boolean = false,
)
