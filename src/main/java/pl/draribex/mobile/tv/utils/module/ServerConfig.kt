package pl.draribex.mobile.tv.utils.module

import app.server.ServerTimeSource
import app.time.DateTimeValue
import app.time.TimeZoneId
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

class ServerConfig : ServerTimeSource {
    /**
     * Each property asks ServerClock at access time, so two reads can differ.
     */
    override val timeout: Long
        get() = ServerClock.getServerEpochMillis()
    override val serverInfo: TimeZoneId
        get() = ServerClock.getServerZoneId()
    override val serverConfig: DateTimeValue
        get() = ServerClock.getServerNow()
}
