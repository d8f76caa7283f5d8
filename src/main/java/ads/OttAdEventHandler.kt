/*
 * Turns IMA ad events and errors into analytics calls on the controller's current ad break. Each
 * event first hands its ad to the controller. Then, depending on the event type, it sets fields on
 * the ad break and tracks it through the host's analytics controller. Tracking is skipped when the
 * host or the ad break is null. A private flag marks whether an ad has started and not yet ended,
 * so a LOG event reports CLOSE only once per playing ad.
 */
package ads

import app.analytics2.PlaybackEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import ads.ima.ImaError
import imaads.AdsCallbacks
import logging.Logger
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackController
import pl.draribex.mobile.tv.utils.AdBreakLabelFormatter
import pl.draribex.mobile.tv.utils.AdBreakType

/**
 * Listens to events that occur during ad playback and tracks them in the analytics of [OttPlaybackController].
 */
internal class OttAdEventHandler(
    private val ottPlayback: OttPlaybackController
) : AdPlaybackListener {
    /**
     * Set false on STARTED and back to true on COMPLETED or after a LOG report, so a second LOG
     * for the same ad is not tracked.
     */
    private var adNotPlaying = true

    override fun onAdEvent(event: AdsCallbacks.Event.AdEvent) {
        // This runs for every event type, including the ones the when below ignores.
        ottPlayback.playAd(event.adEvent.ad)
        val analytics = ottPlayback.host?.analyticsController
        when (event.adEvent.type) {
            AdEventType.CLICKED ->
                ottPlayback.adBreak?.let { ab ->
                    analytics?.trackAdClick(ab)
                }
            AdEventType.CONTENT_PAUSE_REQUESTED ->
                // Preroll breaks are not tracked here
                if (event.adEvent.ad?.adPodInfo?.podIndex?.let {
                        AdBreakLabelFormatter.formatLabel(it) != AdBreakType.PREROLL.tag
                    } == true) {
                    ottPlayback.adBreak?.run {
                        setPlaybackEvent(PlaybackEvent.BREAK)
                        setBookmarkPosition(ottPlayback.bookmarkPosition)
                        analytics?.trackAdBreak(this)
                    }
                }
            AdEventType.STARTED ->
                ottPlayback.adBreak?.run {
                    setBookmarkPosition(ottPlayback.bookmarkPosition)
                    setPlaybackEvent(PlaybackEvent.PLAY)
                    analytics?.trackAdStart(this)
                    analytics?.trackPlaybackEvent(this)
                    adNotPlaying = false
                    analytics?.trackAdPlaying(this)
                }
            AdEventType.COMPLETED -> ottPlayback.adBreak?.run {
                setPlaybackEvent(PlaybackEvent.COMPLETE)
                // toInt truncates the duration, so for example 15.9 becomes 15.
                setPlaybackLength(event.adEvent.ad.duration.toInt())
                analytics?.trackPlaybackEvent(this)
                analytics?.trackAdComplete(this)
                adNotPlaying = true
            }
            AdEventType.LOG -> {
                val errorCode = event.adEvent.adData["errorCode"] as String?
                val errorMessage = event.adEvent.adData["errorMessage"] as String?
                if (!adNotPlaying) {
                    ottPlayback.adBreak?.run {
                        setPlaybackEvent(PlaybackEvent.CLOSE)
                        setErrorCode(errorCode)
                        setErrorMessage(errorMessage)
                        analytics?.trackPlaybackEvent(this)
                        // The error fields are cleared right after tracking so that later events
                        // on the same ad break do not carry them.
                        setErrorCode(null)
                        setErrorMessage(null)
                    }
                    adNotPlaying = true
                }
            }
            else -> Unit
        }
        Logger.d("On IMA event received: ${event.adEvent.type}")
    }

    override fun onAdError(imaError: ImaError) {
        ottPlayback.adBreak?.let {
            it.setAdErrorType(imaError.eventType)
            it.setErrorCode(imaError.errorCode)
            it.setErrorMessage(imaError.errorMessage)
            ottPlayback.host?.analyticsController?.trackAdError(it)
        }
    }
}
