package app.callbacks

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.core.CommandPayload

/**
 * Listens for success of the command events.
 */
interface CommandSuccessListener {

    fun onSuccess(clickSource: ClickSource, screenName: AppScreen, commandName: String, sourceCtx: CommandPayload)

}
