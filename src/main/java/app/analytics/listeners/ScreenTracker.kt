package app.analytics.listeners

import app.analytics2.AppScreen
import command.CommandPayload

interface ScreenTracker {
    /**
     * @param payload:CommandPayload - is an encapsulation of additional params, may be null
     */
    fun trackScreen(screen: AppScreen, payload:CommandPayload?)
}
