package com.ixdador.player.lib.tracker

/**
 * Receives the player's tracker events.
 */
interface PlaybackTracker
