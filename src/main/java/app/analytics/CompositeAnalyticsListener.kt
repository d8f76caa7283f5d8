/*
 * Fans each analytics call out to every element of one injected list that implements the interface
 * the call targets. Every method follows one pattern: filterIsInstance picks the matching elements
 * in list order, and the arguments are forwarded unchanged. The override methods either do this
 * directly or delegate to one of the public on* methods. No state is kept beyond the list, so
 * calls need no particular order. An element implementing several interfaces receives every call
 * aimed at any of them, and an empty list, or one with no element of the needed type, makes a call
 * do nothing.
 */
package app.analytics

import analytics.AnalyticsItem
import analytics.EventParameters
import app.actions.UserActionListener
import app.analytics.listeners.FormEventListener
import app.analytics.listeners.ScreenTracker
import app.analytics.listeners.SelectionListener
import app.analytics2.AppScreen
import app.analytics2.AuthScreen
import app.analytics2.ClickSource
import app.analytics2.FormSubmitState
import app.analytics2.LoginProvider
import app.callbacks.CommandFailureListener
import app.callbacks.CommandSuccessListener
import app.callbacks.SectionListener
import app.ids.EventHandler
import app.ids.IdRemover
import app.lifecycle.Pausable
import app.lifecycle.Releasable
import app.listeners.ContentListener
import app.listeners.DetailsListener
import app.listeners.PlaybackListener
import callbacks.ModelListener
import callbacks.StringIntListener
import command.CommandPayload

/**
 * analyticsList is filtered again on every call and not copied here, so the elements reached
 * depend on the list's contents at call time. Elements that implement none of the listener
 * interfaces are simply skipped.
 */
class CompositeAnalyticsListener constructor(
    private val analyticsList: List<Any>
) : AnalyticsController {

    /**
     * Forwards to DetailsListener.onBack, not to a player listener; trackStart is the override
     * that routes here.
     */
    fun onPlayerStart(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach { it.onBack(parameters) }
    }

    /**
     * Reaches ContentListener.onSeek; trackPlaybackEvent is the override that routes here.
     */
    fun onPlayerPause(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onSeek(parameters) }
    }

    fun onPlayerStop(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onPlay(parameters) }
    }

    /**
     * Only this ContentListener route carries an extra argument: playerID goes first to onSelect,
     * ahead of the parameters.
     */
    fun onPlayerEvent(playerID: String, parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onSelect(playerID, parameters) }
    }

    /**
     * Both trackAction and trackAdBreak route here, so ContentListener.onStop fires for either and
     * cannot tell from the call which one it was.
     */
    fun onPlayerReady(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onStop(parameters) }
    }

    /**
     * Reaches ContentListener.onPause; trackAdStart is the override that routes here.
     */
    fun onPlayerError(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onPause(parameters) }
    }

    /**
     * View counterpart of trackClick: the same four arguments go to
     * CommandFailureListener.trackPlacementView instead of CommandSuccessListener, and a null
     * reporters value is passed through as is.
     */
    fun onPlacementOpened(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        reporters: CommandPayload?
    ) {
        analyticsList.filterIsInstance<CommandFailureListener>().forEach {
            it.trackPlacementView(
                placementType,
                pageTypeCategory,
                itemName,
                reporters
            )
        }
    }

    override fun onLogoutEvent(
        loginProvider: LoginProvider?
    ) {
        // let is used without ?., so the block still runs when loginProvider is null, and every
        // EventHandler then receives null.
        analyticsList.filterIsInstance<EventHandler>().forEach {
            loginProvider.let { result ->
                it.handle(result)
            }
        }
    }

    override fun onFormEvent(
        action: FormSubmitState,
        formName: AuthScreen,
        userId: String?,
        subUserId: String?
    ) {
        // Nullable userId and subUserId are forwarded without checks, so each FormEventListener
        // must accept null for both.
        analyticsList.filterIsInstance<FormEventListener>().forEach {
            it.reportFormEvent(action, formName, userId, subUserId)
        }
    }

    override fun updateConsents(consents: Iterable<Int>) {
        // The same consents object is handed to each IdRemover in turn.
        analyticsList.filterIsInstance<IdRemover>().forEach { it.removeIds(consents) }
    }

    fun onUserAction(parameters: EventParameters) {
        analyticsList.filterIsInstance<UserActionListener>().forEach {
            it.onUserAction(parameters)
        }
    }

    fun onPlayerSeek(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onFavorite(parameters)
        }
    }

    fun onVideoBuffer(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onStart(parameters)
        }
    }

    fun onVideoResume(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onShare(parameters)
        }
    }

    fun onVideoMetaData(videoMetaData: EventParameters) {
        analyticsList.filterIsInstance<ModelListener>().forEach {
            it.onCardChanged(videoMetaData)
        }
    }

    override fun trackProfileSelected(
        userId: String,
        subUserId: String,
        index: Int
    ) {
        // index is forwarded unchecked; a negative or out-of-range value reaches every
        // StringIntListener as given.
        analyticsList.filterIsInstance<StringIntListener>().forEach {
            it.onTextSelected(
                userId,
                subUserId,
                index
            )
        }
    }

    fun onVideoAd(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onRate(parameters)
        }
    }

    fun onVideoQuality(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onLoad(parameters)
        }
    }

    fun onVideoFinish(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onReport(parameters)
        }
    }

    /**
     * The whole list goes in one call per SectionListener, and an empty list is still forwarded
     * rather than skipped.
     */
    override fun trackItems(items: List<AnalyticsItem>) {
        analyticsList.filterIsInstance<SectionListener>().forEach {
            it.onItemsLoaded(items)
        }
    }

    /**
     * Impressions and loaded items reach listeners through the same onItemsLoaded call, so a
     * SectionListener cannot tell the two apart.
     */
    override fun trackImpressions(items: List<AnalyticsItem>) = trackItems(items)

    fun onVideoRequest(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onOpen(parameters)
        }
    }

    override fun start() {
        analyticsList.filterIsInstance<Pausable>().forEach {
            it.pause()
        }
    }

    /**
     * sendCommand and track below delegate here, so all three entry points give identical
     * ScreenTracker calls with the same nullable payload.
     */
    override fun trackScreen(pageAppLink: AppScreen, reporters: CommandPayload?) {
        analyticsList.filterIsInstance<ScreenTracker>().forEach {
            it.trackScreen(pageAppLink, reporters)
        }
    }

    override fun sendCommand(screen: AppScreen, payload: CommandPayload?) = trackScreen(screen, payload)

    override fun track(screen: AppScreen, payload: CommandPayload?) = trackScreen(screen, payload)

    fun onPageRender(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onClose(parameters)
        }
    }

    override fun release() {
        // The list is kept after release, so any later event still reaches the same elements.
        analyticsList.filterIsInstance<Releasable>().forEach {
            it.release()
        }
    }

    override fun trackClick(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        reporters: CommandPayload?
    ) {
        // Reaches CommandSuccessListener.trackPlacementClick with the arguments in the order
        // received; a null reporters value is forwarded unchanged.
        analyticsList.filterIsInstance<CommandSuccessListener>().forEach {
            it.trackPlacementClick(
                placementType,
                pageTypeCategory,
                itemName,
                reporters
            )
        }
    }

    fun onVideoProgress(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onRefresh(parameters)
        }
    }

    fun onPlayerVolume(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onExpand(parameters)
        }
    }

    override fun trackItemClick(item: AnalyticsItem) {
        // The same SectionListener elements that receive item lists from trackItems also receive
        // single item clicks here.
        analyticsList.filterIsInstance<SectionListener>().forEach {
            it.trackItemClick(item)
        }
    }

    fun onPlayerFullscreen(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onCollapse(parameters)
        }
    }

    fun onPlayerMute(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onDismiss(parameters)
        }
    }

    fun onVideoPause(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onComplete(parameters)
        }
    }

    fun onSearch(query: String, requestId: Int) {
        // query and requestId go to onSelectionChanged unchanged; an empty query is still
        // forwarded.
        analyticsList.filterIsInstance<SelectionListener>().forEach {
            it.onSelectionChanged(query, requestId)
        }
    }

    // Each details, player and ad event goes to the composite method whose providers send the matching
    // event (Firebase/Ixlera event names, Gemius player calls) noted beside it.

    override fun trackProductDetails(parameters: EventParameters) = onVideoAd(parameters) // video_details

    /**
     * Favourites go to ModelListener.onCardChanged via onVideoMetaData, not to a DetailsListener
     * like the other details events.
     */
    override fun trackAddToFavorites(parameters: EventParameters) = onVideoMetaData(parameters) // add_to_favourites

    override fun trackStart(parameters: EventParameters) = onPlayerStart(parameters) // video_start

    override fun trackClose(parameters: EventParameters) = onVideoFinish(parameters) // video_player_off

    override fun trackComplete(parameters: EventParameters) = onVideoPause(parameters) // continue_video

    override fun trackEnded(parameters: EventParameters) = onVideoRequest(parameters) // video_finish

    override fun trackError(parameters: EventParameters) = onVideoResume(parameters) // video_error

    /**
     * trackAction and trackAdBreak share onPlayerReady, so both end at ContentListener.onStop.
     */
    override fun trackAction(parameters: EventParameters) = onPlayerReady(parameters) // Gemius programme event

    override fun trackSkipIntro(parameters: EventParameters) = onVideoQuality(parameters) // skip_intro

    /**
     * Passes through onVideoBuffer, so PlaybackListener.onStart is the call listeners receive for
     * a next episode.
     */
    override fun trackNextEpisode(parameters: EventParameters) = onVideoBuffer(parameters) // next_episode

    override fun trackAdBreak(parameters: EventParameters) = onPlayerReady(parameters) // Gemius programme event

    override fun trackAdStart(parameters: EventParameters) = onPlayerError(parameters) // Gemius newAd

    /**
     * Passes through onPlayerMute, so DetailsListener.onDismiss is the call listeners receive when
     * an ad starts playing.
     */
    override fun trackAdPlaying(parameters: EventParameters) = onPlayerMute(parameters) // video_commercials_start

    override fun trackPlaybackEvent(parameters: EventParameters) = onPlayerPause(parameters) // Gemius ad event

    override fun trackAdClick(parameters: EventParameters) = onPlayerFullscreen(parameters) // video_commercials_click

    override fun trackAdComplete(parameters: EventParameters) = onPlayerSeek(parameters) // video_commercials_finish

    /**
     * Passes through onUserAction, so UserActionListener.onUserAction is the only call an ad error
     * produces.
     */
    override fun trackAdError(parameters: EventParameters) = onUserAction(parameters) // video_commercials_error
}
