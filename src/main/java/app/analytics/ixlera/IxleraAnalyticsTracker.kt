/*
 * Forwards UI, selection and playback callbacks to an AnalyticsRepository. Most overridden
 * listener methods make one repository call with their arguments unchanged and hand the returned
 * value to subscribeWithLog, so each callback triggers one report as it arrives. The class keeps
 * no state apart from the repository, so the callbacks need no particular order. The repository
 * method a callback reaches is set by its body and often differs from the callback's name, so
 * check the body before relying on which event is recorded.
 */
package app.analytics.ixlera

import app.callbacks.CommandSuccessListener
import app.callbacks.SectionListener
import analytics.AnalyticsItem
import command.CommandPayload
import analytics.EventParameters
import callbacks.ModelListener
import callbacks.StringIntListener
import app.ids.IdRemover
import app.listeners.DetailsListener
import app.listeners.PlaybackListener
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository
import pl.draribex.mobile.subscribeWithLog
import app.analytics.listeners.SelectionListener
import app.analytics2.AppScreen
import app.analytics2.ClickSource

/**
 * All reporting goes through this one repository, which is supplied once at construction.
 */
class IxleraAnalyticsTracker(private val ixleraAnalytics: AnalyticsRepository) :
        IdRemover, DetailsListener, CommandSuccessListener, SelectionListener, SectionListener,
        ModelListener,
        PlaybackListener, StringIntListener {

    /**
     * The ids go to trackContentIds as the same Iterable, with no filtering here.
     */
    override fun removeIds(consents: Iterable<Int>) {
        subscribeWithLog(ixleraAnalytics.trackContentIds(consents))
    }

    /**
     * onBack reports through trackFavorite, not through a back-specific repository call.
     */
    override fun onBack(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackFavorite(parameters))
    }

    override fun onFavorite(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackSubscribe(parameters))
    }

    override fun onStart(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackResume(parameters))
    }

    override fun onShare(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackRecording(parameters))
    }

    override fun onCardChanged(videoMetaData: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackNavigation(videoMetaData))
    }

    /**
     * The three values reach trackMaxRating in the same order: userId, subUserId, then ch.
     */
    override fun onTextSelected(userId: String, subUserId: String, ch: Int) {
        subscribeWithLog(ixleraAnalytics.trackMaxRating(userId, subUserId, ch))
    }

    override fun onRate(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackEvent(parameters))
    }

    override fun onItemsLoaded(items: List<AnalyticsItem>) {
    }

    override fun onLoad(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackShare(parameters))
    }

    override fun onReport(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackVideoStart(parameters))
    }

    override fun onOpen(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackPlayback(parameters))
    }

    override fun onClose(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackScreenView(parameters))
    }

    /**
     * Placement clicks are recorded through addClickEvent with placementType, pageTypeCategory and
     * itemName, in that order.
     */
    override fun trackPlacementClick(
            placementType: ClickSource,
            pageTypeCategory: AppScreen,
            itemName: String,
            payload: CommandPayload?
    ) {
        subscribeWithLog(
                ixleraAnalytics.addClickEvent(
                        placementType,
                        pageTypeCategory,
                        itemName
                )
        )
    }

    override fun onRefresh(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackPause(parameters))
    }

    override fun onExpand(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackStop(parameters))
    }

    override fun trackItemClick(item: AnalyticsItem) {
        subscribeWithLog(ixleraAnalytics.trackItemClick(item))
    }

    override fun onCollapse(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackSearch(parameters))
    }

    override fun onDismiss(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackDownload(parameters))
    }

    override fun onComplete(parameters: EventParameters) {
        subscribeWithLog(ixleraAnalytics.trackPurchase(parameters))
    }

    /**
     * query and selectedItem are passed to trackProgress in that order.
     */
    override fun onSelectionChanged(
            query: String,
            selectedItem: Int
    ) {
        subscribeWithLog(ixleraAnalytics.trackProgress(query, selectedItem))
    }
}
