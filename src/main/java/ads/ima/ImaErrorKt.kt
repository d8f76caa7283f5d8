package ads.ima

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

/**
 * Converts [AdErrorEvent] from IMA library into [ImaError]
 */
internal fun AdErrorEvent.toImaError() = ImaError(
    error.errorType.name,
    null,
    error.errorCode.errorNumber.toString(),
    error.message,
    true
)
