/*
 * Turns screen, placement and playback callbacks into AnalyticsRepository calls, one call per
 * override. Screen views get a page name from PageTitleProvider, with a section or tab added for
 * three screens. Other events pass their arguments through unchanged. Each repository result goes
 * to fireAndForget, and no override returns anything to its caller. The only state is the
 * repository.
 */
package analytics

import app.analytics.listeners.ScreenTracker
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.callbacks.CommandFailureListener
import app.callbacks.CommandSuccessListener
import app.listeners.ContentListener
import command.CommandPayload
import analytics.EventParameters
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository
import pl.draribex.mobile.fireAndForget

class GemiusAnalyticsTracker(
    private val gemiusAnalytics: AnalyticsRepository
) : ScreenTracker, CommandSuccessListener, CommandFailureListener, ContentListener {
    override fun trackScreen(pageAppLink: AppScreen, payload: CommandPayload?) {
        // The page name is the screen title, plus a suffix for three screens. For example,
        // Settings with tab null and tabName "audio" gives "Ustawienia/audio". Catalogue with a
        // null payload or section gives "Katalog/null", because Kotlin writes null into string
        // templates as that text.
        val flattenPageName = when(pageAppLink) {
            AppScreen.Catalogue -> "${PageTitleProvider.getPageTitle(pageAppLink)}/${payload?.section}"
            AppScreen.Settings, AppScreen.MyList -> "${PageTitleProvider.getPageTitle(pageAppLink)}/${payload?.tab ?: payload?.tabName}"
            else -> PageTitleProvider.getPageTitle(pageAppLink)
        }
        gemiusAnalytics.addViewEvent(
            flattenPageName,
            null,
            payload
        ).fireAndForget()
    }

    /**
     * Each playback callback forwards its parameters to a single repository track method and adds
     * nothing.
     */
    override fun onPlay(parameters: EventParameters) {
        gemiusAnalytics.trackAction(parameters).fireAndForget()
    }

    override fun onPause(parameters: EventParameters) {
        gemiusAnalytics.trackBanner(parameters).fireAndForget()
    }

    override fun onStop(parameters: EventParameters) {
        gemiusAnalytics.trackCast(parameters).fireAndForget()
    }

    override fun onSeek(parameters: EventParameters) {
        gemiusAnalytics.trackSkip(parameters).fireAndForget()
    }

    override fun trackPlacementClick(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        payload: CommandPayload?
    ) {
        gemiusAnalytics.addDetailedClickEvent(
            placementType,
            pageTypeCategory,
            itemName,
            payload
        ).fireAndForget()
    }

    override fun onSelect(playerID: String, parameters: EventParameters) {
        gemiusAnalytics.trackCustom(playerID, parameters).fireAndForget()
    }

    /**
     * Placement views go to addClickEvent and placement clicks go to addDetailedClickEvent, with
     * identical arguments.
     */
    override fun trackPlacementView(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        payload: CommandPayload?
    ) {
        gemiusAnalytics.addClickEvent(
            placementType,
            pageTypeCategory,
            itemName,
            payload
        ).fireAndForget()
    }
}
