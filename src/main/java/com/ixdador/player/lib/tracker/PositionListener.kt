/*
 * A callback that receives a playback position and a buffered position together.
 */
package com.ixdador.player.lib.tracker

internal fun interface PositionListener {
    fun onProgress(position: Long, bufferedPosition: Long)
}
