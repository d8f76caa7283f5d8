/*
 * Exposes ServerClock readings through ServerTimeSource and reads them afresh on each property
 * access: timeout is the server epoch in milliseconds, serverInfo its zone, serverConfig the
 * current server time.
 */
package pl.draribex.mobile.tv.utils.module

import app.server.ServerTimeSource
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

class ServerConfig : ServerTimeSource {
    override val timeout: Long
        get() = ServerClock.getServerEpochMillis()
    override val serverInfo: ZoneId
        get() = ServerClock.getServerZoneId()
    override val serverConfig: ZonedDateTime
        get() = ServerClock.getServerNow()
}
