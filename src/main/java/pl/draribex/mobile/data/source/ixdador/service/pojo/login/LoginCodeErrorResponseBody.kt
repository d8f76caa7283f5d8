/*
 * Error body for a failed code login; the JSON key "code" is read into ErrorCode, and @field:
 * places the rename on the backing field.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

import com.squareup.moshi.Json

class LoginCodeErrorResponseBody(
    errorCode: ErrorCode?
) {
    @field:Json(name = "code")
    var errorCode: ErrorCode? = errorCode

    enum class ErrorCode {
        SUBSCRIBER_ALREADY_LOGGED,
        HTTP_SESSION_LIMIT_EXCEEDED,
        SSO_RESPONSE_ERROR,
        SSO_USER_NOT_AUTHORIZED
    }
}
