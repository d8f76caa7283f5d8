package player.error

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import time.DateTime2

/**
 * serverTime defaults to the server clock when the exception is constructed, not when it is
 * displayed.
 */
class PlayerException(
    val type: ErrorType,
    val serverTime: DateTime2 = ServerClock.getServerNow(),
) : Exception() {
    enum class ErrorType(val errorId: String) {
        PLAYER_ERROR("PL/R/OR"),
        PLAYER_ERROR_INVALID_URI("PL/R/RI"),
        PLAYER_ERROR_CONNECTION_FAILED("PL/N/ED"),
    }
}
