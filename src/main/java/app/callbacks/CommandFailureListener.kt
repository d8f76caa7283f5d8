package app.callbacks

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.core.CommandPayload

/**
 * Listens for failure of the command events.
 */
interface CommandFailureListener {

    fun onFailure(clickSource: ClickSource, screenName: AppScreen, commandName: String, sourceCtx: CommandPayload)

}
