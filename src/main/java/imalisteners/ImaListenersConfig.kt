package imalisteners

import errors.OnErrorListener
import imaads.AdsCallbacks

/**
 * The listeners the IMA helper hands the ad events, the ad failures and the tracker errors to.
 */
interface ImaListenersConfig {
    val adEventListeners: List<AdsCallbacks.OnAdEventListener>
    val adErrorListeners: List<AdsCallbacks.OnAdFailedListener>
    val imaErrorListeners: List<OnErrorListener>
}
