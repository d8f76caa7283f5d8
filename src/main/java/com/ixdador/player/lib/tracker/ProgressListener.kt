package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.LivePositions

internal fun interface ProgressListener {
    /**
     * Receives the player's live positions on each tick.
     */
    fun onProgress(livePositions: LivePositions)
}
