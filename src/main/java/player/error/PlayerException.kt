/*
 * Carries a player error kind and the server time at construction, with no message. errorId feeds
 * the error-code label that is shown.
 */
package player.error

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import org.threeten.bp.ZonedDateTime

class PlayerException(
    val type: ErrorType,
    val serverTime: ZonedDateTime = ServerClock.getServerNow(),
) : Exception() {
    enum class ErrorType(val errorId: String) {
        PLAYER_ERROR("PL/R/OR"),
        PLAYER_ERROR_INVALID_URI("PL/R/RI"),
        PLAYER_ERROR_CONNECTION_FAILED("PL/N/ED"),
    }
}
