package adtracking

import ads.ima.ImaError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Watches the IMA events of an ad break; what a tracker finds wrong goes to errorListener.
 */
abstract class AdTracker {

    /**
     * Receives the errors a tracker reports; null drops them.
     */
    var errorListener: ErrorListener? = null

    abstract fun onAdsCompleted()

    abstract fun onAdError(error: AdErrorEvent)

    abstract fun onAdEvent(event: AdEvent)

    fun interface ErrorListener {
        fun onError(error: ImaError)
    }
}
