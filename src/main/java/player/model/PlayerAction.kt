/*
 * A closed set of player commands. All are singleton objects except SeekTo, which carries a
 * position, so a when over PlayerAction can be exhaustive without else.
 */
package player.model

sealed class PlayerAction {
    object Play : PlayerAction()
    object Pause : PlayerAction()
    object Stop : PlayerAction()
    object Next : PlayerAction()
    object Previous : PlayerAction()
    object Rewind : PlayerAction()
    object FastForward : PlayerAction()
    /**
     * The position is in milliseconds, and SeekTo() carries 0.
     */
    data class SeekTo(val seekPositionInMs: Long = 0): PlayerAction()
    object Mute : PlayerAction()
    object Unmute : PlayerAction()
    object TogglePlayPause : PlayerAction()
    object ShowSettings : PlayerAction()
    object HideSettings : PlayerAction()
    object ShowSubtitles : PlayerAction()
    object HideSubtitles : PlayerAction()
    object Suspend : PlayerAction()
    object Resume : PlayerAction()
}
