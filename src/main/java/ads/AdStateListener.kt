package ads

import errors.OnErrorListener
import imaads.AdsCallbacks

/**
 * Listens to lifecycle events of the ad and to its errors.
 */
interface AdStateListener : AdsCallbacks.OnAdFailedListener, AdsCallbacks.OnAdEventListener, OnErrorListener
