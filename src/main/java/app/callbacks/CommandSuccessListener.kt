package app.callbacks

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import command.CommandPayload

/**
 * Listens for success of the command events.
 */
interface CommandSuccessListener {

    fun trackPlacementClick(clickSource: ClickSource, screenName: AppScreen, commandName: String, sourceCtx: CommandPayload?)

}
