package ads

import errors.OnErrorListener
import imaads.AdsCallbacks

/**
 * Listens to events that occur during ad playback and to IMA errors.
 */
interface AdPlaybackListener : AdsCallbacks.OnAdEventListener, OnErrorListener
