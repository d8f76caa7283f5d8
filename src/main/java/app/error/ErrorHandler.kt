/*
 * Subclasses handle a Throwable in onError; the companion's check treats four NetworkException
 * types as meaning the session is invalid.
 */
package app.error

import app.error.NetworkException.ErrorType

abstract class ErrorHandler {

    abstract fun onError(throwable: Throwable)

    companion object {

        // Any other type, UNKNOWN and HTTP_SESSION_EXPIRED included, returns false.
        fun isSessionInvalid(networkException: NetworkException): Boolean {
            return when (networkException.errorType) {
                ErrorType.DEVICE_NOT_EXISTS,
                ErrorType.SUBSCRIBER_NOT_ACTIVE,
                ErrorType.SUBSCRIBER_IS_SUSPENDED,
                ErrorType.AUTHENTICATION_REQUIRED -> true

                else -> false
            }
        }

    }

}
