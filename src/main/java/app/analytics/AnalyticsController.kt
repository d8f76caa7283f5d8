package app.analytics

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.analytics2.LoginProvider
import command.CommandPayload

/**
 * The analytics entry point the screens talk to. A screen view model starts it when it is created
 * and releases it when it is cleared.
 */
interface AnalyticsController {

    fun start()

    fun release()

    fun trackScreen(screen: AppScreen)

    /**
     * A click on a placement of the given screen; the payload carries extra parameters, if any.
     */
    fun trackClick(placementType: ClickSource, screen: AppScreen, itemName: String, payload: CommandPayload?)

    fun onLogoutEvent(loginProvider: LoginProvider?)
}
