/*
 * Lambda-friendly callback that receives the player's playback state for an ad event.
 */
package app.player.listener

import com.ixdador.player.lib.MediaPlayer2

fun interface AdListener {
    fun onAdEvent(state: MediaPlayer2.PlaybackState)
}
