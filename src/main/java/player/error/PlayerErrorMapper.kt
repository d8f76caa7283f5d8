/*
 * Groups playback error codes into three player error kinds: URI problems, network failures, and a
 * generic fallback that also covers any code not listed.
 */
package player.error

import app.player.PlaybackErrorCode

/**
 * Maps playback error codes to [PlayerException.ErrorType] values.
 */
fun PlaybackErrorCode.toErrorType(): PlayerException.ErrorType = when (this) {
    PlaybackErrorCode.MALFORMED_DATA_URI,
    PlaybackErrorCode.EMPTY_DATA_URI -> PlayerException.ErrorType.PLAYER_ERROR_INVALID_URI

    PlaybackErrorCode.HTTP_ERROR,
    PlaybackErrorCode.TIMEOUT,
    PlaybackErrorCode.GENERIC_NETWORK_ERROR,
    -> PlayerException.ErrorType.PLAYER_ERROR_CONNECTION_FAILED

    else -> PlayerException.ErrorType.PLAYER_ERROR
}
