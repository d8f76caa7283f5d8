package adtracking

import ads.ima.ImaError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import logging.Logger

/**
 * Hands every IMA callback to each tracker of the config, in list order, and sends the errors any
 * of them reports to onError.
 */
class CompositeAdTracker(
    private val config: Config,
    private val onError: (ImaError) -> Unit
) : AdTracker() {

    /**
     * trackers: the trackers called; logEvents: whether each event is also written to the log.
     */
    class Config(val trackers: List<AdTracker>, val logEvents: Boolean)

    init {
        config.trackers.forEach { tracker ->
            tracker.errorListener = ErrorListener { error ->
                onError(error)
                errorListener?.onError(error)
            }
        }
    }

    override fun onAdsCompleted() {
        config.trackers.forEach { it.onAdsCompleted() }
    }

    override fun onAdError(error: AdErrorEvent) {
        if (config.logEvents) Logger.d("IMA ad error: ${error.error.message}")
        config.trackers.forEach { it.onAdError(error) }
    }

    override fun onAdEvent(event: AdEvent) {
        if (config.logEvents) Logger.d("IMA ad event: ${event.type}")
        config.trackers.forEach { it.onAdEvent(event) }
    }
}
