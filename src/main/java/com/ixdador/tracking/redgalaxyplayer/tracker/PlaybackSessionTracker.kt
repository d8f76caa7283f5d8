/*
 * Attaches at most one ExoPlayerTracker session to the player at a time. Each load first calls
 * refresh to detach the previous tracker and error listener, then registers a new tracker and
 * listener.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import com.ixdador.player.lib.IxdaDorPlayer
import app.session.SessionConfig
import app.loader.ContentLoader
import app.player.PlaybackException
import app.player.listener.ErrorListener

class PlaybackSessionTracker constructor(private val player: IxdaDorPlayer) : ContentLoader {

    private var currentSession: ExoPlayerTracker? = null

    override fun refresh() {
        player.removeListener(errorListener)
        currentSession?.let { player.removeAnalyticsListener(it) }
        currentSession = null
    }

    override fun load(sessionConfig: SessionConfig, sessionEndCallback: () -> Unit) {
        refresh()

        ExoPlayerTracker(
            sessionConfig,
            player.internalPlayer,
            { sessionEndCallback() }
        ).also {
            player.addAnalyticsListener(it)
            currentSession = it
        }

        // Safe to re-add because refresh just removed it, so it is never registered twice.
        player.addListener(errorListener)
    }

    private val errorListener = ErrorListener { onPlaybackError(it) }

    private fun onPlaybackError(error: PlaybackException) {
        // Nonfatal errors are ignored; only fatal codes reach the active session.
        if (!error.wasNonfatal) {
            currentSession?.reportError(error.errorCode.number)
        }
    }
}
