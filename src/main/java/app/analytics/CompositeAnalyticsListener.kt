package app.analytics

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
import app.model.AnalyticsItem
import app.model.CommandPayload
import app.model.EventParameters
import callbacks.ModelListener
import callbacks.StringIntListener

/**
 * Fans each event out to every element of analyticsList that implements the matching interface, in
 * list order. Elements implementing none of them are never called, and an element implementing
 * several interfaces receives every event routed to any of them. With an empty list every method
 * does nothing. An exception from one listener propagates and skips the remaining listeners for
 * that event.
 */
class CompositeAnalyticsListener constructor(
    private val analyticsList: List<Any>
) : AnalyticsController {

    override fun onPlayerStart(parameters: EventParameters) {
        // The list is filtered again on every call, so each event costs a pass over the whole
        // list.
        analyticsList.filterIsInstance<DetailsListener>().forEach { it.onBack(parameters) }
    }

    override fun onPlayerPause(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onSeek(parameters) }
    }

    override fun onPlayerStop(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onPlay(parameters) }
    }

    override fun onPlayerEvent(playerID: String, parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onSelect(playerID, parameters) }
    }

    override fun onPlayerReady(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onStop(parameters) }
    }

    override fun onPlayerError(parameters: EventParameters) {
        analyticsList.filterIsInstance<ContentListener>().forEach { it.onPause(parameters) }
    }

    override fun onPlacementOpened(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        reporters: CommandPayload?
    ) {
        // Opened placements reach only CommandFailureListener elements. Closed ones are routed
        // separately in onPlacementClosed.
        analyticsList.filterIsInstance<CommandFailureListener>().forEach {
            it.onPlacementOpened(
                placementType,
                pageTypeCategory,
                itemName,
                reporters
            )
        }
    }

    override fun onEventResult(
        loginProvider: LoginProvider?
    ) {
        analyticsList.filterIsInstance<EventHandler>().forEach {
            // A null loginProvider is still forwarded, so every EventHandler is called whether or
            // not a provider is present.
            loginProvider.let { result ->
                it.handle(result)
            }
        }
    }

    override fun onFormAction(
        action: FormSubmitState,
        formName: AuthScreen,
        userId: String?,
        subUserId: String?
    ) {
        analyticsList.filterIsInstance<FormEventListener>().forEach {
            it.reportFormEvent(action, formName, userId, subUserId)
        }
    }

    override fun onConsentsUpdated(consents: Iterable<Int>) {
        // The same consents object is passed to every IdRemover in turn, so a remover that
        // consumes or changes it affects the removers after it.
        analyticsList.filterIsInstance<IdRemover>().forEach { it.removeIds(consents) }
    }

    override fun onUserAction(parameters: EventParameters) {
        analyticsList.filterIsInstance<UserActionListener>().forEach {
            it.onUserAction(parameters)
        }
    }

    override fun onPlayerSeek(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onFavorite(parameters)
        }
    }

    override fun onVideoBuffer(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onStart(parameters)
        }
    }

    override fun onVideoResume(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onShare(parameters)
        }
    }

    override fun onVideoMetaData(videoMetaData: EventParameters) {
        analyticsList.filterIsInstance<ModelListener>().forEach {
            it.onCardChanged(videoMetaData)
        }
    }

    override fun onUserChanged(
        userId: String,
        subUserId: String,
        index: Int
    ) {
        analyticsList.filterIsInstance<StringIntListener>().forEach {
            it.onTextSelected(
                userId,
                subUserId,
                index
            )
        }
    }

    override fun onVideoAd(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onRate(parameters)
        }
    }

    override fun onVideoQuality(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onLoad(parameters)
        }
    }

    override fun onVideoFinish(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onReport(parameters)
        }
    }

    override fun onItemsLoaded(items: List<AnalyticsItem>) {
        // The whole batch goes out in one call per listener, and an empty list still notifies each
        // SectionListener.
        analyticsList.filterIsInstance<SectionListener>().forEach {
            it.onItemsLoaded(items)
        }
    }

    override fun onVideoRequest(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onOpen(parameters)
        }
    }

    override fun onSessionStart() {
        // Only Pausable elements are touched here. Releasable ones are handled in onSessionEnd.
        analyticsList.filterIsInstance<Pausable>().forEach {
            it.pause()
        }
    }

    override fun onPageAppLink(pageAppLink: AppScreen, reporters: CommandPayload?) {
        analyticsList.filterIsInstance<ScreenTracker>().forEach {
            it.trackScreen(pageAppLink, reporters)
        }
    }

    override fun onPageRender(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onClose(parameters)
        }
    }

    override fun onSessionEnd() {
        // Releasing follows list order, so a listener that depends on another should come after it
        // in analyticsList.
        analyticsList.filterIsInstance<Releasable>().forEach {
            it.release()
        }
    }

    override fun onPlacementClosed(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        reporters: CommandPayload?
    ) {
        analyticsList.filterIsInstance<CommandSuccessListener>().forEach {
            it.onPlacementClosed(
                placementType,
                pageTypeCategory,
                itemName,
                reporters
            )
        }
    }

    override fun onVideoProgress(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onRefresh(parameters)
        }
    }

    override fun onPlayerVolume(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onExpand(parameters)
        }
    }

    override fun onItemLoaded(item: AnalyticsItem) {
        analyticsList.filterIsInstance<SectionListener>().forEach {
            it.onItemLoaded(item)
        }
    }

    override fun onPlayerFullscreen(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onCollapse(parameters)
        }
    }

    override fun onPlayerMute(parameters: EventParameters) {
        analyticsList.filterIsInstance<DetailsListener>().forEach {
            it.onDismiss(parameters)
        }
    }

    override fun onVideoPause(parameters: EventParameters) {
        analyticsList.filterIsInstance<PlaybackListener>().forEach {
            it.onComplete(parameters)
        }
    }

    override fun onSearch(query: String, requestId: Int) {
        analyticsList.filterIsInstance<SelectionListener>().forEach {
            it.onSelectionChanged(query, requestId)
        }
    }
}
