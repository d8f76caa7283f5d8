/*
 * Gives implementers a default `dispatchSectionClick` that tracks a click with
 * `ClickSource.Section` through the host's analytics controller.
 */
package app.ui.events

import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import app.analytics2.AppScreen
import app.analytics2.ClickSource

interface SectionClickListener {
    val host: AnalyticsWrapper?

    fun dispatchSectionClick(
        index: Int,
        itemName: String = ""
    ) {
        // With no host, nothing is tracked; a missing screen name falls back to
        // `AppScreen.Unknown`.
        host?.let {
            it.analyticsController.trackClick(
                ClickSource.Section,
                it.screenName ?: AppScreen.Unknown, itemName
            )
        }
    }
}
