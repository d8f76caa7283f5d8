/*
 * Converts an IMA AdErrorEvent into an ImaError marked critical, with the numeric error code as
 * text.
 */
package pl.draribex.mobile.tv.ima.tracker

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import ads.ima.ImaError

fun AdErrorEvent.toErrorModel() = ImaError(
    eventType = error.errorType.name,
    null,
    errorCode = error.errorCode.errorNumber.toString(),
    errorMessage = error.message,
    isCritical = true
)
