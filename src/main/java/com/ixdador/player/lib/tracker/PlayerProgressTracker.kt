/*
 * On each tick, passes the player's live positions to a ProgressListener, and skips any tick where
 * the player or its live positions are null.
 */
package com.ixdador.player.lib.tracker

import java.util.concurrent.TimeUnit

internal class PlayerProgressTracker : AbstractProgressTracker() {

    fun start(
        progressListener: ProgressListener,
        interval: Long,
        timeUnit: TimeUnit
    ) {
        super.start(interval, timeUnit) { player ->
            player?.getLivePositions()?.let { progressListener.onProgress(it) }
        }
    }
}
