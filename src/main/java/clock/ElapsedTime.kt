package clock

import app.schedule.time.epochMillisOf
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

object ElapsedTime {

    /**
     * Milliseconds from [epochMillis] to the server's now (negative while [epochMillis] lies
     * ahead), paired with that now in epoch milliseconds.
     */
    fun since(epochMillis: Long): Pair<Long, Long> {
        val now = ServerClock.getServerNow().epochMillisOf()
        return (now - epochMillis) to now
    }
}
