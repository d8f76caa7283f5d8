/*
 * Lists the three modes a player can run in; toPlayerMode picks one.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

enum class PlayerMode {
    PLAYBACK,
    CATCHUP,
    LIVE,
    ;
}
