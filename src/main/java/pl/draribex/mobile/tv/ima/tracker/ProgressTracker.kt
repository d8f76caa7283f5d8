/*
 * Polls the player's position while an ad plays and calls a FreezeListener once the position has
 * stayed the same for freezeDelayTime consecutive ticks. onAdLoaded resets state and starts
 * polling, and onAdCompleted stops it. A detected freeze also stops polling.
 */
package pl.draribex.mobile.tv.ima.tracker

import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.tracker.AbstractProgressTracker
import com.ixdador.player.lib.tracker.PositionListener
import logging.Logger
import java.util.concurrent.TimeUnit

class ProgressTracker(private val freezeDelayTime: Long, player: MediaPlayer2?) :
    AbstractProgressTracker() {

    private var tickCount: Int = 0
    /**
     * -1 means no position has been seen yet, so the first tick after a reset always counts as
     * movement.
     */
    private var lastPosition: Long = -1
    private var listener: FreezeListener? = null

    init {
        this.player = player
    }

    private fun onPositionTick(position: Long, buffered: Long) {
        if (position != lastPosition) {
            tickCount = 0
            lastPosition = position
        } else {
            tickCount++
            if (tickCount > freezeDelayTime - 1) {
                tickCount = 0
                listener?.onFreeze()
                cancelScope()
            }
        }
        Logger.d("ImaAdTracker " +
                "$position positionTickCount= $tickCount " +
                "buffered = $buffered " +
                "freezeDelayTime = $freezeDelayTime")
    }

    fun setListener(listener: FreezeListener) {
        this.listener = listener
    }

    private fun resetCounters() {
        tickCount = 0
        lastPosition = -1
    }

    fun getFreezeDelayTime() = freezeDelayTime

    fun onAdCompleted() {
        cancelScope()
        resetCounters()
    }

    fun onAdLoaded() {
        resetCounters()
        cancelScope()
        if (player != null) {
            startTracking { position, buffered ->
                onPositionTick(position, buffered)
            }
        }
    }

    private fun startTracking(progressListener: PositionListener) {
        // Polling starts with 1 second as its argument. Ticks are skipped while the player is
        // paused or not playing, so a pause never adds to tickCount.
        start(1, TimeUnit.SECONDS) { player ->
            if (player?.isPlaying() == true && player.getState() != MediaPlayer2.PlaybackState.PAUSED
            ) {
                progressListener.onProgress(
                    player.getCurrentPosition() ?: 0L, player.getBufferedPosition() ?: 0L
                )
            }
        }
    }

    fun interface FreezeListener {
        fun onFreeze()
    }
}
