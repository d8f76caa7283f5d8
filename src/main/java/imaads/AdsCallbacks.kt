package imaads

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

/**
 * The IMA ad callbacks: the events the ads loader reports, and the listeners that receive them.
 */
object AdsCallbacks {

    sealed class Event {
        /** An IMA ad event (started, completed, log...). */
        class AdEvent(val adEvent: com.google.ads.interactivemedia.v3.api.AdEvent) : Event()

        /** An IMA ad error; the ad failed to load or play. */
        class AdError(val adError: AdErrorEvent) : Event()
    }

    fun interface OnAdEventListener {
        fun onAdEvent(event: Event.AdEvent)
    }

    fun interface OnAdFailedListener {
        fun onAdFailed(error: Event.AdError)
    }
}
