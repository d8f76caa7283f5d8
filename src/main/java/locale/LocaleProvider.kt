package locale

import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * The current moment as the catalog shows it: server time in the server's zone.
 */
object LocaleProvider {
    fun now(): ZonedDateTime = ServerClock.getServerNow()
}
