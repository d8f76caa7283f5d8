/*
 * Contract for a player component that exposes a nullable position and takes a programme as its
 * configuration.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import app.model.programme.Programme

interface PlaybackController {
    val position: Long?
    fun setConfig(programme: Programme)
}
