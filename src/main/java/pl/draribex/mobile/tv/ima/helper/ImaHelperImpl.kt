/*
 * Connects an ads loader to a player and forwards the loader's ad events and failures to the
 * listener lists held in ImaListenersConfig. attachPlayer registers this object on the loader and
 * builds an ImaPlayerTracker whose errors go to the IMA error listeners. release only removes the
 * two loader registrations.
 */
package pl.draribex.mobile.tv.ima.helper

import adsloader.MediaAdsLoader
import com.ixdador.player.lib.IxdaDorPlayer
import imaads.AdsCallbacks
import imalisteners.ImaListenersConfig
import pl.draribex.mobile.tv.ima.tracker.ImaPlayerTracker

class ImaHelperImpl(private val adsLoader: MediaAdsLoader, private val listenersConfig: ImaListenersConfig) : ImaHelper {

    override fun getAdsLoader(): MediaAdsLoader = adsLoader

    override fun release() {
        adsLoader.removeEventListener(this)
        adsLoader.removeErrorListener(this)
    }

    override fun onAdEvent(event: AdsCallbacks.Event.AdEvent) {
        listenersConfig.adEventListeners.forEach { it.onAdEvent(event) }
    }

    override fun onAdFailed(error: AdsCallbacks.Event.AdError) {
        listenersConfig.adErrorListeners.forEach { it.onAdFailed(error) }
    }

    /**
     * A null player leaves the loader untouched, so no events reach the listener lists.
     */
    override fun attachPlayer(player: IxdaDorPlayer?) {
        if (player != null) {
            adsLoader.addEventListener(this)
            adsLoader.addErrorListener(this)
            ImaPlayerTracker(adsLoader, player) { imaError ->
                listenersConfig.imaErrorListeners.forEach {
                    it.onAdError(imaError)
                }
            }
        }
    }
}
