/*
 * Calls a callback with the current MediaPlayer2 at a fixed interval, on a main-thread coroutine.
 * Subclasses pass their own callback to start. Set player before calling start, or start returns
 * without launching anything. The loop ends when stop clears player or when cancelScope cancels
 * the scope.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.MediaPlayer2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AbstractProgressTracker {

    @Volatile
    var player: MediaPlayer2? = null
    protected var scope: CoroutineScope? = null

    fun stop() {
        cancelScope()
        player = null
    }

    fun cancelScope() {
        scope?.cancel()
    }

    fun start(interval: Long, timeUnit: TimeUnit, callback: (MediaPlayer2?) -> Unit) {
        if (player == null) return
        val scope = CoroutineScope(Dispatchers.Main)
        this.scope = scope
        scope.launch {
            while (this@AbstractProgressTracker.player != null && isActive) {
                ensureActive()
                callback(this@AbstractProgressTracker.player)
                // The interval is converted to milliseconds each pass, so 2 with SECONDS waits
                // 2000 ms; delay also ends the loop once the scope is cancelled.
                delay(timeUnit.toMillis(interval))
            }
        }
    }
}
