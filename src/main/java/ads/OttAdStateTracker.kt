/*
 * Keeps one ad-active flag from IMA events and calls setMuted only when that flag flips. Events in
 * the listed set count as active unless they close the pod. A failure, or a critical error, clears
 * the flag and unmutes.
 */
package ads

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import ads.ima.ImaError
import imaads.AdsCallbacks
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttMuteListener

/**
 * Tracks whether an ad is active and reports every change to [OttMuteListener].
 */
internal class OttAdStateTracker(
    private val ottPlaybackAdState: OttMuteListener
) : AdStateListener {
    private val adEventTypes: Set<AdEventType> = setOf(
        AdEventType.STARTED,
        AdEventType.TAPPED,
        AdEventType.AD_BREAK_STARTED,
        AdEventType.AD_PROGRESS,
        AdEventType.RESUMED,
        AdEventType.AD_BUFFERING,
        AdEventType.AD_PROGRESS,
        AdEventType.MIDPOINT,
        AdEventType.FIRST_QUARTILE,
        AdEventType.THIRD_QUARTILE,
        AdEventType.CONTENT_PAUSE_REQUESTED,
        AdEventType.COMPLETED
    )
    private var adActive = false
    private var completedCount = 0

    override fun onAdEvent(event: AdsCallbacks.Event.AdEvent) {
        // For example, a COMPLETED for ad 2 of 3 keeps the ad active, but a COMPLETED for ad 3 of
        // 3 ends it.
        val adStarted = adEventTypes.contains(event.adEvent.type) && !isPodComplete(event)
        if (adStarted != adActive) {
            // The counter restarts at each state change, so it counts completions within one
            // active stretch only.
            completedCount = 0
            adActive = adStarted
            ottPlaybackAdState.setMuted(adStarted)
        }
    }

    override fun onAdError(imaError: ImaError) {
        if (imaError.isCritical) {
            resetAdState()
        }
    }

    override fun onAdFailed(error: AdsCallbacks.Event.AdError) {
        resetAdState()
    }

    private fun isPodComplete(event: AdsCallbacks.Event.AdEvent) = when (event.adEvent.type) {
        AdEventType.COMPLETED -> {
            ++completedCount
            val adPodInfo = event.adEvent.ad.adPodInfo
            // The pod ends either at its last position or once the number of completions equals
            // the number of ads in the pod.
            adPodInfo.adPosition == adPodInfo.totalAds || completedCount == adPodInfo.totalAds
        }
        AdEventType.ALL_ADS_COMPLETED, AdEventType.CONTENT_RESUME_REQUESTED -> true
        else -> false
    }

    private fun resetAdState() {
        if (adActive) {
            completedCount = 0
            adActive = false
            ottPlaybackAdState.setMuted(false)
        }
    }
}
