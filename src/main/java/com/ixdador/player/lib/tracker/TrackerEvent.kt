package com.ixdador.player.lib.tracker

/**
 * An event the player reports to its playback trackers.
 */
interface TrackerEvent
