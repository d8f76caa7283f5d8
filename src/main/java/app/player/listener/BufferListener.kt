/*
 * Callback for buffer progress that receives the duration, the buffered milliseconds and the
 * btyeRate value.
 */
package app.player.listener

interface BufferListener {
    fun onBufferUpdate(durationMillis: Long, bufferedMillis: Long, btyeRate: Int)
}
