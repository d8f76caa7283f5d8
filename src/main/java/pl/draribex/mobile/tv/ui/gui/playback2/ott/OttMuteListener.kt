/*
 * Callback that receives a single muted or unmuted flag through setMuted.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

interface OttMuteListener {
    fun setMuted(isMuted: Boolean)
}
