package app.player

/**
 * The player named in the playback tracking.
 */
interface PlayerInfo {
    val playerVersion: String
    val name: String
}
