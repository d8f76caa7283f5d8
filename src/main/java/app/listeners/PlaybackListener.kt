/*
 * Callbacks for the start, load and completion stages of playback.
 */
package app.listeners

import analytics.EventParameters

interface PlaybackListener {
    fun onStart(parameters: EventParameters)
    fun onLoad(parameters: EventParameters)
    fun onComplete(parameters: EventParameters)
}
