/*
 * Callbacks for content playback actions and item selection, each carrying event parameters.
 */
package app.listeners

import analytics.EventParameters

interface ContentListener {
    fun onPlay(parameters: EventParameters)
    fun onPause(parameters: EventParameters)
    fun onStop(parameters: EventParameters)
    fun onSeek(parameters: EventParameters)
    fun onSelect(id: String, parameters: EventParameters)
}
