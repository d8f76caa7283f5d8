package ads.ima

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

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

/**
 * Converts an IMA LOG [AdEvent], which reports a non-fatal ad error in its ad data, into a
 * non-critical [ImaError]; every other event type gives null.
 */
internal fun AdEvent.toImaError(): ImaError? =
    if (type == AdEvent.AdEventType.LOG) {
        ImaError(
            eventType = type.name,
            innerError = adData?.get("innerError"),
            errorCode = adData?.get("errorCode"),
            errorMessage = adData?.get("errorMessage"),
            isCritical = false
        )
    } else {
        null
    }
