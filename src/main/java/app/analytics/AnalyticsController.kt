package app.analytics

import analytics.AnalyticsItem
import analytics.EventParameters
import app.analytics2.AppScreen
import app.analytics2.AuthScreen
import app.analytics2.ClickSource
import app.analytics2.FormSubmitState
import app.analytics2.LoginProvider
import command.CommandPayload

/**
 * The analytics entry point the screens talk to. A screen view model starts it when it is created
 * and releases it when it is cleared.
 */
interface AnalyticsController {

    fun start()

    fun release()

    fun trackScreen(screen: AppScreen, payload: CommandPayload? = null)

    fun sendCommand(screen: AppScreen, payload: CommandPayload?)

    fun track(screen: AppScreen, payload: CommandPayload?)

    /**
     * A click on a placement of the given screen; the payload carries extra parameters, if any.
     */
    fun trackClick(placementType: ClickSource, screen: AppScreen, itemName: String, payload: CommandPayload? = null)

    fun onLogoutEvent(loginProvider: LoginProvider?)

    fun onFormEvent(action: FormSubmitState, formName: AuthScreen, error: String?, label: String?)

    fun updateConsents(consents: Iterable<Int>)

    fun trackItems(items: List<AnalyticsItem>)

    fun trackImpressions(items: List<AnalyticsItem>)

    fun trackItemClick(item: AnalyticsItem)

    fun trackProfileSelected(userId: String, subUserId: String, maxRating: Int)

    // The product details page.

    fun trackProductDetails(parameters: EventParameters)

    fun trackAddToFavorites(parameters: EventParameters)

    // Player tracking; the parameters are the player's ad break (see OttPlaybackController.adBreak).

    fun trackStart(parameters: EventParameters)

    fun trackClose(parameters: EventParameters)

    fun trackComplete(parameters: EventParameters)

    fun trackEnded(parameters: EventParameters)

    fun trackError(parameters: EventParameters)

    /**
     * A player action (seek, skip, complete...) as set in the parameters' playbackEvent.
     */
    fun trackAction(parameters: EventParameters)

    fun trackSkipIntro(parameters: EventParameters)

    fun trackNextEpisode(parameters: EventParameters)

    // Ad tracking, from OttAdEventHandler.

    fun trackAdBreak(parameters: EventParameters)

    fun trackAdStart(parameters: EventParameters)

    fun trackAdPlaying(parameters: EventParameters)

    /**
     * An ad's playback event (play, complete, close) as set in the parameters' playbackEvent.
     */
    fun trackPlaybackEvent(parameters: EventParameters)

    fun trackAdClick(parameters: EventParameters)

    fun trackAdComplete(parameters: EventParameters)

    fun trackAdError(parameters: EventParameters)
}
