/*
 * Turns IMA SDK errors, and ad events that toImaError maps to an error, into ImaError values for
 * the errorListener inherited from AdTracker. Events that map to null are ignored.
 */
package pl.draribex.mobile.tv.ima.tracker

import adtracking.AdTracker
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import ads.ima.toImaError

class AdEventAdapter : AdTracker() {
    override fun onAdsCompleted() {

    }

    override fun onAdError(error: AdErrorEvent) {
        errorListener?.onError(error.toErrorModel())
    }

    override fun onAdEvent(event: AdEvent) {
        event.toImaError()?.let { adEvent ->
            errorListener?.onError(adEvent)
        }
    }
}
