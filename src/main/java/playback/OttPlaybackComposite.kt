package playback

import ads.AdLogListener
import ads.AdPlaybackListener
import ads.AdStateListener
import errors.OnErrorListener
import imaads.AdsCallbacks
import imalisteners.ImaListenersConfig

/**
 * The ad listeners of one OTT playback: the analytics handler, the log and the ad state tracker,
 * each in the lists of the callbacks it implements.
 */
class OttPlaybackComposite(
    adPlaybackListener: AdPlaybackListener,
    adLogListener: AdLogListener,
    adStateListener: AdStateListener
) : ImaListenersConfig {
    override val adEventListeners: List<AdsCallbacks.OnAdEventListener> =
        listOf(adPlaybackListener, adLogListener, adStateListener)
    override val adErrorListeners: List<AdsCallbacks.OnAdFailedListener> =
        listOf(adLogListener, adStateListener)
    override val imaErrorListeners: List<OnErrorListener> =
        listOf(adPlaybackListener, adStateListener)
}
