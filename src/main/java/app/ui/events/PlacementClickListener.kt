/*
 * Gives implementers a ready-made `onClickEvent` that reports a placement click to the host's
 * `analyticsController`.
 */
package app.ui.events

import command.CommandPayload
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import app.analytics2.AppScreen
import app.analytics2.ClickSource

interface PlacementClickListener {
    /**
     * When this is null, clicks are silently left untracked.
     */
    val host: AnalyticsWrapper?

    fun onClickEvent(
        placementType: ClickSource,
        itemName: String,
        payload: CommandPayload? = null
    ) {
        host?.let {
            // A null `screenName` is recorded as `AppScreen.Unknown`. `payload` is passed on as
            // given, so it is null by default.
            it.analyticsController.trackClick(
                placementType,
                it.screenName ?: AppScreen.Unknown, itemName, payload
            )
        }
    }
}
