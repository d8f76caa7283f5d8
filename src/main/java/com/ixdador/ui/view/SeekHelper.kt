/*
 * Moves a player's position forward or backward by a millisecond amount, clamped to the range from
 * zero to the duration.
 */
package com.ixdador.ui.view

import androidx.annotation.IntRange
import com.ixdador.player.lib.MediaPlayer2

class SeekHelper {
    fun seekForward(
            player: MediaPlayer2,
            @IntRange(from = 0) amountMillis: Int
    ) = seek(true, player, amountMillis)

    fun seekBackward(
            player: MediaPlayer2,
            @IntRange(from = 0) amountMillis: Int
    ) = seek(false, player, amountMillis)

    private fun seek(
            forward: Boolean,
            player: MediaPlayer2,
            @IntRange(from = 0) seekAmount: Int
    ) {
        // A zero amount returns without calling seekTo.
        if (seekAmount == 0) return

        val factor = if (forward) 1 else -1
        val toSeek = factor * seekAmount
        val currentPosition = player.getCurrentPosition()!!
        val finalSeek = currentPosition + toSeek

        // For example, at 5000 with duration 8000, forward 5000 gives 8000 and backward 7000 gives
        // 0.
        player
                .seekTo(Math.max(0L, Math.min(finalSeek, player.getDuration()!!)))
    }

}
