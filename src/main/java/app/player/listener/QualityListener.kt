package app.player.listener

import app.format.TrackFormat

/**
 * Receives the full list of available qualities on each change.
 */
interface QualityListener2 {
    fun onQualitiesChanged(qualities: List<TrackFormat>)
}
