package app.player.listener

import app.player.PlaybackException

interface ErrorListener2 {
    /**
     * Receives playback failures as PlaybackException.
     */
    fun onError(error: PlaybackException)
}
