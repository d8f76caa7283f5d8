/*
 * Lambda-friendly callback that receives the current playback position in milliseconds.
 */
package app.player.listener

fun interface PositionListener {
    fun onPositionChanged(millis: Long)
}
