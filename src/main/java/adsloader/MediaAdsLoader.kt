package adsloader

import adtracking.AdTracker
import ads.AdsLoaderProvider
import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.ads.AdsLoader
import imaads.AdsCallbacks

/**
 * Owns the IMA ads loader the player plays ad tags through, and hands its ad events and errors to
 * the ad tracker and to the registered listeners.
 */
class MediaAdsLoader(private val context: Context) : AdsLoaderProvider {

    private val eventListeners = linkedSetOf<AdsCallbacks.OnAdEventListener>()
    private val errorListeners = linkedSetOf<AdsCallbacks.OnAdFailedListener>()
    private var adTracker: AdTracker? = null
    private var imaAdsLoader: ImaAdsLoader? = null

    fun addEventListener(listener: AdsCallbacks.OnAdEventListener) {
        eventListeners.add(listener)
    }

    fun removeEventListener(listener: AdsCallbacks.OnAdEventListener) {
        eventListeners.remove(listener)
    }

    fun addErrorListener(listener: AdsCallbacks.OnAdFailedListener) {
        errorListeners.add(listener)
    }

    fun removeErrorListener(listener: AdsCallbacks.OnAdFailedListener) {
        errorListeners.remove(listener)
    }

    fun setAdTracker(tracker: AdTracker) {
        adTracker = tracker
    }

    /**
     * Drops the current IMA loader, so the next source gets a new one.
     */
    fun reset() {
        imaAdsLoader?.release()
        imaAdsLoader = null
    }

    /**
     * The current loader, built on first use; with release the caller is about to release its
     * player and gets the current loader, if any, without a new one being built.
     */
    override fun getAdsLoader(player: Player?, release: Boolean): AdsLoader? {
        if (release) return imaAdsLoader
        return imaAdsLoader ?: buildLoader().also { imaAdsLoader = it }
    }

    private fun buildLoader(): ImaAdsLoader =
        ImaAdsLoader.Builder(context)
            .setAdEventListener { event ->
                adTracker?.onAdEvent(event)
                if (event.type == com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                    adTracker?.onAdsCompleted()
                }
                val callbackEvent = AdsCallbacks.Event.AdEvent(event)
                eventListeners.toList().forEach { it.onAdEvent(callbackEvent) }
            }
            .setAdErrorListener { error ->
                adTracker?.onAdError(error)
                val callbackError = AdsCallbacks.Event.AdError(error)
                errorListeners.toList().forEach { it.onAdFailed(callbackError) }
            }
            .build()
}
