/*
 * Forwards IMA LOG ad events and every ad failure to Crashlytics as text messages, each paired
 * with a newly created AdLogException.
 */
package ads

import adlog.AdLogException
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import imaads.AdsCallbacks
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics

/**
 * Logs IMA errors that occur during playback to the Crashlytics.
 */
internal class CrashlyticsAdLogger : AdLogListener {
    override fun onAdEvent(event: AdsCallbacks.Event.AdEvent) {
        // Only LOG events are reported, and all other event types are ignored.
        if (event.adEvent.type == AdEventType.LOG) {
            val adEvent = event.adEvent
            // A key missing from adData yields null, and the string template then prints the
            // literal word null.
            val errorCode = adEvent.adData["errorCode"] as String?
            val errorMessage = adEvent.adData["errorMessage"] as String?
            val innerError = adEvent.adData["innerError"] as String?
            CrashlyticsAnalytics
                .logMessage("AdEvent.AdEventType.LOG - type: ${adEvent.type}, errorCode: $errorCode," +
                        " errorMessage: $errorMessage, innerError: $innerError",
                    AdLogException())
        }
    }

    override fun onAdFailed(error: AdsCallbacks.Event.AdError) {
        // The failure is logged through the toString text of its inner error.
        CrashlyticsAnalytics.logMessage(error.adError.error.toString(), AdLogException())
    }
}
