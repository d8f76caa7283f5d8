/*
 * Video session record with fixed id and time bounds and mutable prolong and error-interrupt
 * fields; EMPTY blanks all six.
 */
package pl.draribex.mobile.domain.model.player

data class VideoSession(
    val sessionId: String,
    val now: Long,
    val till: Long,
    var prolongUrl: String,
    var prolongInterval: Int,
    var errorInterruptTime: Int,
) {
    companion object {
        val EMPTY = VideoSession("", 0L, 0L, "", 0, 0)
    }
}
