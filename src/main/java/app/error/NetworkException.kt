/*
 * Describes a failed network call as an HTTP status code, a typed ErrorType and the raw server
 * string it came from. The secondary constructor parses that string into the enum. The message,
 * the status checks, codeAndType and the companion instances all derive from these three fields.
 */
package app.error

class NetworkException(
    val code: Int = 0,
    val errorType: ErrorType,
    val rawErrorType: String? = null
) : Throwable("http.code=$code errorType=$errorType rawErrorType=$rawErrorType") {

    // unrecognised raw error types map to UNKNOWN
    constructor(code: Int, rawErrorType: String?) : this(code, parseErrorType(rawErrorType), rawErrorType)

    /**
     * Both ranges are inclusive, so a companion instance with the default code 0 is neither a
     * client nor a server error.
     */
    val isClientError: Boolean get() = code in 400..499
    val isServerError: Boolean get() = code in 500..599

    enum class ErrorType {
        OFFLINE,
        AUTHENTICATION_REQUIRED,
        HTTP_SESSION_EXPIRED,
        DEVICE_NOT_EXISTS,
        SUBSCRIBER_NOT_ACTIVE,
        SUBSCRIBER_IS_SUSPENDED,
        AGREEMENTS_NOT_ALL_ACCEPTED,
        OTC_NOT_VERIFIED,
        DEVICE_CODE_EXPIRED_OR_NOT_EXISTS,
        ITEM_NOT_PAID,
        GEOIP_FILTER_EU_AND_NOT_VERIFIED,
        GEOIP_EEA_FILTER_FAILED,
        GEOIP_FILTER_FAILED,
        PAYMENT_EXISTS,
        GATEWAY_TIMEOUT,
        SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS,
        MSISDN_PAYMENT_INVALID,
        FUTURE_ITEM,
        ACCESS_DENIED,
        CATCHUP_NOT_AVAILABLE,
        VIDEO_NOT_EXISTS,
        VIDEO_SESSION_EXPIRED,
        SERVER_SIDE_ERROR,
        ITEM_NOT_FOUND,
        ITEM_NOT_AVAILABLE,

        PROFILE_LIMIT_EXCEEDED,
        PROFILE_NAME_LENGTH_LIMIT_EXCEEDED,
        PROFILE_ALREADY_EXISTS,
        RECORDING_EXISTS,
        NOTIFICATION_SUBSCRIPTION_EXISTS,

        SUBSCRIBER_EMAIL_BLANK,
        SUBSCRIBER_PASSWORD_BLANK,
        SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
        SUBSCRIBER_INVALID_LOGIN_REQUEST,
        HTTP_SESSION_LIMIT_EXCEEDED,
        SUBSCRIBER_ALREADY_LOGGED,

        UNKNOWN;
    }

    /**
     * Prefers the raw string to the enum name: code 401 with raw "FOO" gives "401:FOO" although
     * errorType is UNKNOWN, while offline gives "0:OFFLINE".
     */
    val codeAndType: String
        get() = "$code:${rawErrorType ?: errorType.name}"

    companion object {
        /**
         * Each is a single shared object with code 0 and no raw type, so its stack trace is
         * captured once, when the companion is first initialised.
         */
        val offline = NetworkException(errorType = ErrorType.OFFLINE)
        val accessDenied = NetworkException(errorType = ErrorType.ACCESS_DENIED)
        val futureItem = NetworkException(errorType = ErrorType.FUTURE_ITEM)
        val catchupNotAvailable = NetworkException(errorType = ErrorType.CATCHUP_NOT_AVAILABLE)
        val itemNotFound = NetworkException(errorType = ErrorType.ITEM_NOT_FOUND)

        private fun parseErrorType(value: String?) =
            try {
                // A null value goes straight to UNKNOWN; a name matching no constant makes valueOf
                // throw, and the catch below also returns UNKNOWN.
                value?.let { ErrorType.valueOf(it) } ?: ErrorType.UNKNOWN
            } catch (e: Throwable) {
                println("not know error type $value fallback to UNKNOWN")
                ErrorType.UNKNOWN
            }
    }
}
