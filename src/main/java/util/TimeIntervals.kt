package util

import app.schedule.time.epochMillisOf
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

object TimeIntervals {

    /**
     * Milliseconds from the server's now to [epochMillis] (zero or negative once it has passed),
     * paired with that now in epoch milliseconds.
     */
    fun timeIntervalSince1970FromNow(epochMillis: Long): Pair<Long, Long> {
        val now = ServerClock.getServerNow().epochMillisOf()
        return (epochMillis - now) to now
    }
}
