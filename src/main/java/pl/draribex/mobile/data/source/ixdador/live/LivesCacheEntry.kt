/*
 * Pairs a lives list with the server time at which it was stored.
 */
package pl.draribex.mobile.data.source.ixdador.live

import app.model.programme.ProgrammeBase
import util.TimeIntervals

class LivesCacheEntry (
    val lives: List<ProgrammeBase>,
    val timestamp: Long,
) {
    fun hasValidLives(): Boolean {
        val (live, alive) = TimeIntervals.timeIntervalSince1970FromNow(timestamp)
        // Counts as valid only when TimeIntervals' first value is zero or less and the list is
        // non-empty.
        return live <= 0 && lives.isNotEmpty()
    }
}
