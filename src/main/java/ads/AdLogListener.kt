package ads

import imaads.AdsCallbacks

/**
 * Listens to IMA ad events and ad failures.
 */
interface AdLogListener : AdsCallbacks.OnAdEventListener, AdsCallbacks.OnAdFailedListener
