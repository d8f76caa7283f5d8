package app.player.listener

fun interface PlayWhenReadyListener {
    /**
     * Receives the player's play-when-ready flag on each change.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
}
