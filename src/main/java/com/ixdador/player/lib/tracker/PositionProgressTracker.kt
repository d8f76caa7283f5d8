/*
 * On each tick, passes the player's current and buffered positions to a PositionListener, and
 * still reports a tick even when the player reads as null at that moment.
 */
package com.ixdador.player.lib.tracker

import java.util.concurrent.TimeUnit

internal class PositionProgressTracker : AbstractProgressTracker() {

    fun start(progressListener: PositionListener, interval: Long, timeUnit: TimeUnit) {
        super.start(interval, timeUnit) { player ->
            // Unknown values are reported as the unset time marker.
            progressListener.onProgress(
                player?.getCurrentPosition() ?: -9223372036854775807L,
                player?.getBufferedPosition() ?: -9223372036854775807L,
            )
        }
    }
}
