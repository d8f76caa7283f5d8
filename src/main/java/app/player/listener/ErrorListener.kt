/*
 * Lambda-friendly callback that receives a PlaybackException whenever an error is reported to it.
 */
package app.player.listener

import app.player.PlaybackException

fun interface ErrorListener {
    fun onError(error: PlaybackException)
}
