/*
 * Watches responses for API errors and, when an error marks the session as invalid, hands it to an
 * external ErrorHandler to log the user out. The response itself always passes through unchanged:
 * errors are parsed from a peeked body copy, and any failure during inspection is only logged.
 * Other errors are logged and recorded as exceptions together with the request URL.
 */
package app.network.interceptors

import app.error.ErrorHandler
import app.error.NetworkException
import app.error.NetworkException.ErrorType.DEVICE_CODE_EXPIRED_OR_NOT_EXISTS
import app.error.NetworkException.ErrorType.OTC_NOT_VERIFIED
import app.network.errors.ApiErrorMapper
import java.io.EOFException
import logging.Logger
import logging.crash.recordException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkLogoutInterceptor(private val externalLogoutExceptionHandler: ErrorHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        // Inspection must never break the call, so any throwable here is logged and the original
        // response is still returned.
        try {
            if (!response.isSuccessful) {
                val responseBody: Response = response.readBodyCopy()

                ApiErrorMapper.fromResponse(responseBody)?.let { error ->

                    handleError(error, request, response)
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }

        return response
    }

    // Peeks up to 10 KiB of the body so the original response stays readable
    @Throws(EOFException::class)
    private fun Response.readBodyCopy(): Response {
        val bodyCopy = peekBody(1024 * 10)
        return newBuilder().body(bodyCopy).build()
    }

    private fun handleError(error: NetworkException, request: Request, response: Response) {
        // OTC_NOT_VERIFIED and DEVICE_CODE_EXPIRED_OR_NOT_EXISTS return here, so they are not
        // logged, recorded or passed to the handler.
        if (error.shouldLogout()) {
            return
        }

        // Logging failures are swallowed so they cannot stop the error from being recorded below.
        runCatching {
            logRequest(request)
            logResponse(response, error)
        }
        val path = request.url.toString()

        // Only errors that ErrorHandler judges session-invalid trigger the external handler.
        if (ErrorHandler.isSessionInvalid(error)) {
            error.recordException(
                "External logout by network exception interceptor",
                path,
                error.codeAndType
            )
            externalLogoutExceptionHandler.onError(error)
        } else {
            error.recordException("Error from server", path, error.codeAndType)
        }
    }

    private fun NetworkException.shouldLogout() = this.errorType in listOf(OTC_NOT_VERIFIED, DEVICE_CODE_EXPIRED_OR_NOT_EXISTS)

    private fun logRequest(request: Request) {
        val msg = "Request{method=${request.method}, url=${request.url}}"
        Logger.debug(msg)
    }

    private fun logResponse(response: Response, error: NetworkException) {
        val code = response.code
        val message = response.message
        val url = response.request.url.toString()
        val prettyError = "\nError type: ${error.rawErrorType}"
        val msg = "Response{code=$code, message=$message, url=$url}$prettyError"
        Logger.debug(msg)
    }

    companion object
}
