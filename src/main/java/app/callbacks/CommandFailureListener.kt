package app.callbacks

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import command.CommandPayload

/**
 * Listens for failure of the command events.
 */
interface CommandFailureListener {

    fun trackPlacementView(clickSource: ClickSource, screenName: AppScreen, commandName: String, sourceCtx: CommandPayload?)

}
