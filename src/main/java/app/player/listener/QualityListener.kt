/*
 * Lambda-friendly callback that receives the whole current list of quality TrackFormat entries.
 */
package app.player.listener

import app.format.TrackFormat

fun interface QualityListener {
    fun onQualitiesChanged(qualities: List<TrackFormat>)
}
