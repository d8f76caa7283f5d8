/*
 * Reports a stalled ad as a critical ImaError by driving a ProgressTracker from IMA ad events.
 * LOADED starts position polling, and COMPLETED stops it and clears its counters. The tracker's
 * freeze callback raises AD_FREEZE through the inherited errorListener.
 */
package pl.draribex.mobile.tv.ima.tracker

import adtracking.AdTracker
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import ads.ima.ImaError

class FreezeDetector(val playerProgressTracker: ProgressTracker) : AdTracker() {

    init {
        // The callback is registered in init so it is in place before any LOADED event starts
        // tracking.
        playerProgressTracker.setListener {
            onFreezeTimeout()
        }
    }

    private fun onFreezeTimeout() {
        errorListener?.onError(
            ImaError(
                eventType = "AD_FREEZE",
                null,
                errorCode = "galverex-402",
                errorMessage = "AD_FREEZE_DURING_AD_BREAK timeout reached = ${playerProgressTracker.getFreezeDelayTime()} s",
                isCritical = true
            )
        )
    }

    override fun onAdsCompleted() {
        playerProgressTracker.stop()
    }

    override fun onAdError(error: AdErrorEvent) {
        // Stops polling but leaves the counters as they are; the next LOADED resets them.
        playerProgressTracker.cancelScope()
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                playerProgressTracker.onAdLoaded()
            }
            AdEvent.AdEventType.COMPLETED -> {
                playerProgressTracker.onAdCompleted()
            }
            else -> {}
        }
    }
}
