package app.server

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Server time as the server reports it: epoch millis, the server's zone and the current moment.
 */
interface ServerTimeSource {
    val timeout: Long
    val serverInfo: ZoneId
    val serverConfig: ZonedDateTime
}
