/*
 * Turns UI, playback and selection callbacks into analytics calls on one AnalyticsRepository. Each
 * override forwards its arguments unchanged to exactly one repository method and passes the result
 * to subscribeFireAndForget, so the callback returns Unit and gives its caller no result. The
 * repository is the only state, and no override depends on another having run first. Callbacks are
 * matched to repository methods one by one, not by name: onBack sends trackFavorite, and onClose
 * sends trackScreenView.
 */
package app.analytics9

import app.actions.UserActionListener
import app.analytics.listeners.ScreenTracker
import app.analytics.listeners.SelectionListener
import analytics.AnalyticsItem
import command.CommandPayload
import analytics.EventParameters
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.callbacks.CommandSuccessListener
import app.callbacks.SectionListener
import app.listeners.DetailsListener
import app.listeners.PlaybackListener
import callbacks.ModelListener
import callbacks.StringIntListener
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository
import pl.draribex.mobile.subscribeFireAndForget

/**
 * Implements nine listener interfaces so one instance can be registered wherever any of them is
 * expected.
 */
class AnalyticsTracker(
    private val googleAnalytics: AnalyticsRepository
) : ScreenTracker, ModelListener, CommandSuccessListener, DetailsListener, SelectionListener,
    StringIntListener, PlaybackListener, SectionListener, UserActionListener {
	
	override fun onBack(parameters : EventParameters) {
        googleAnalytics.trackFavorite(parameters).subscribeFireAndForget()
    }

    override fun onUserAction(parameters: EventParameters) {
        googleAnalytics.trackSeek(parameters).subscribeFireAndForget()
    }

    override fun onFavorite(parameters : EventParameters) {
        googleAnalytics.trackSubscribe(parameters).subscribeFireAndForget()
    }

    override fun onStart(parameters : EventParameters) {
        googleAnalytics.trackResume(parameters).subscribeFireAndForget()
    }

    override fun onShare(parameters : EventParameters) {
        googleAnalytics.trackRecording(parameters).subscribeFireAndForget()
    }

    /**
     * The argument is an ordinary EventParameters, whatever its name says, and goes to
     * trackNavigation as is.
     */
    override fun onCardChanged(videoMetaData : EventParameters) {
        googleAnalytics.trackNavigation(videoMetaData).subscribeFireAndForget()
    }

    /**
     * The two ids and the position reach trackMaxRating in the same order they arrive.
     */
    override fun onTextSelected(userId : String, subUserId : String, position : Int) {
        googleAnalytics.trackMaxRating(userId,subUserId,position).subscribeFireAndForget()
    }
	
	override fun onRate(parameters : EventParameters) {
        googleAnalytics.trackEvent(parameters).subscribeFireAndForget()
    }

    override fun onLoad(parameters : EventParameters) {
        googleAnalytics.trackShare(parameters).subscribeFireAndForget()
    }

    override fun onReport(parameters: EventParameters) {
        googleAnalytics.trackVideoStart(parameters).subscribeFireAndForget()
    }

    /**
     * The whole list goes out in one trackEvents call rather than one call per item; an empty list
     * is passed on as is.
     */
    override fun onItemsLoaded(items : List<AnalyticsItem>) {
        googleAnalytics.trackEvents(items).subscribeFireAndForget()
    }

    override fun onOpen(parameters : EventParameters) {
        googleAnalytics.trackPlayback(parameters).subscribeFireAndForget()
    }

    override fun onClose(parameters : EventParameters) {
        googleAnalytics.trackScreenView(parameters).subscribeFireAndForget()
    }

    /**
     * Only the placement, the screen category and the item name reach addClickEvent; payload is
     * not read here.
     */
    override fun trackPlacementClick(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        payload: CommandPayload?
    ) {
        googleAnalytics.addClickEvent(
            placementType,
            pageTypeCategory,
            itemName
        ).subscribeFireAndForget()
    }

    override fun onRefresh(parameters : EventParameters) {
        googleAnalytics.trackPause(parameters).subscribeFireAndForget()
    }

    override fun onExpand(parameters : EventParameters) {
        googleAnalytics.trackStop(parameters).subscribeFireAndForget()
    }

    override fun trackItemClick(item: AnalyticsItem) {
        googleAnalytics.trackItemClick(item).subscribeFireAndForget()
    }

    override fun onCollapse(parameters : EventParameters) {
        googleAnalytics.trackSearch(parameters).subscribeFireAndForget()
    }

    override fun onDismiss(parameters : EventParameters) {
        googleAnalytics.trackDownload(parameters).subscribeFireAndForget()
    }

    override fun onComplete(parameters : EventParameters) {
        googleAnalytics.trackPurchase(parameters).subscribeFireAndForget()
    }

    /**
     * The screen is reported as its name and link pair through addViewEvent; payload is not read
     * here.
     */
    override fun trackScreen(pageAppLink: AppScreen, payload: CommandPayload?) {
        googleAnalytics.addViewEvent(
            pageAppLink.name,
            pageAppLink.link
        ).subscribeFireAndForget()
    }

    /**
     * The query text and position go to trackProgress as given.
     */
    override fun onSelectionChanged(query : String, position : Int) {
        googleAnalytics.trackProgress(query,position).subscribeFireAndForget()
    }

}
