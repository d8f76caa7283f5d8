/*
 * Jumps playback back to the live edge on request: returnToLive re-prepares the player only when
 * its live offset exceeds delayMs, then records CURRENT, which fires the callback, and resumes
 * unless buffering.
 */
package com.ixdador.ui.view

import com.google.android.exoplayer2.C
import com.ixdador.player.lib.IxdaDorPlayer

class LiveEdgeController internal constructor(
        player: IxdaDorPlayer,
        private var delayMs: Long = 15_000L,
        private val callback: () -> Unit
) {

    private var player: IxdaDorPlayer? = player

    private var state: LiveEdgeState? = null

    /**
     * An unset offset or a missing player counts as 0, so returnToLive then does nothing.
     */
    private fun getLiveOffset(): Long {
        return player
                ?.internalPlayer
                ?.currentLiveOffset
                ?.takeIf { offset -> offset != C.TIME_UNSET }
                ?: 0L
    }

    internal fun getState(): LiveEdgeState? {
        return state
    }

    internal fun returnToLive() {
        val player = player
        if (player != null && getLiveOffset() > delayMs) {
            player.prepare()

            setState(LiveEdgeState.CURRENT)

            if (!player.isBuffering()!!) {
                player.play()
            }
        }
    }

    internal fun setDelay(delay: Long) {
        delayMs = delay
    }

    /**
     * Every call notifies the callback, even when the state has not changed.
     */
    private fun setState(newState: LiveEdgeState) {
        state = newState
        callback.invoke()
    }

    enum class LiveEdgeState {
        CURRENT, DELAYED
    }

    companion object

}
