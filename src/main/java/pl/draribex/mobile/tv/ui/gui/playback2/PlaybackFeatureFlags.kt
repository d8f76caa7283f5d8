/*
 * Holds one playback switch, fixed at false.
 */
package pl.draribex.mobile.tv.ui.gui.playback2

object PlaybackFeatureFlags {
    val enabled: Boolean = false
}
