/*
 * Holds a code and its expiry in seconds, exposing only the code, plus a status enum.
 */
package app.model

data class OtCode(
    private val code: String, private val expirationTimeInSec: Int) {

    fun getCode(): String {
        return code
    }

    enum class OtCodeStatus {
        OTC_OK, OTC_EXPIRED, OTC_NOT_EXISTS, OTC_NOT_VERIFIED, HTTP_SESSION_LIMIT_EXCEEDED
    }
}
