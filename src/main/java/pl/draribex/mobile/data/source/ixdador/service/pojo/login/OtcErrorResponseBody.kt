/*
 * Error body for one-time code calls; the JSON key "code" maps to ErrorCode, covering expired,
 * missing or unverified codes and the session limit.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

import com.squareup.moshi.Json

class OtcErrorResponseBody(
    errorCode: ErrorCode?
) {
    @field:Json(name = "code")
    var errorCode: ErrorCode? = errorCode

    enum class ErrorCode {
        DEVICE_CODE_EXPIRED_OR_NOT_EXISTS,
        OTC_EXPIRED,
        OTC_NOT_EXISTS,
        OTC_NOT_VERIFIED,
        HTTP_SESSION_LIMIT_EXCEEDED
    }
}
