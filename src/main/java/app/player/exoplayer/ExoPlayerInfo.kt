/*
 * Supplies constant player name and version strings through PlayerInfo.
 */
package app.player.exoplayer

import app.player.PlayerInfo

class ExoPlayerInfo : PlayerInfo {
    override val playerVersion
        get() = "3.17.2"

    override val name
        get() = "ExoPlayer"
}
