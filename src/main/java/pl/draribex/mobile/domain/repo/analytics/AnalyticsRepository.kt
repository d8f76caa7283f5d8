/*
 * Defines the calls one analytics backend accepts. Each returns a Completable for the caller to
 * compose and subscribe to. Most take an EventParameters bundle rather than separate fields.
 */
package pl.draribex.mobile.domain.repo.analytics

import analytics.AnalyticsItem
import analytics.EventParameters
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.model.Profile
import command.CommandPayload
import io.reactivex.Completable

interface AnalyticsRepository {
    /**
     * Click report whose commandPayload defaults to null, so callers may leave it out.
     */
    fun addClickEvent(
        source: ClickSource,
        type: AppScreen,
        value: String,
        commandPayload: CommandPayload? = null
    ): Completable

    /**
     * Same four parameters as addClickEvent, but commandPayload has no default, so every caller
     * must pass it, even when it is null.
     */
    @Suppress("LongParameterList")
    fun addDetailedClickEvent(
        source: ClickSource,
        type: AppScreen,
        value: String,
        commandPayload: CommandPayload?,
    ): Completable

    /**
     * View report keyed by plain strings instead of ClickSource and AppScreen; type may be null
     * and commandPayload defaults to null.
     */
    fun addViewEvent(
        source: String,
        type: String?,
        commandPayload: CommandPayload? = null
    ): Completable

    fun trackPlayback(data: EventParameters): Completable
    fun trackEvent(data: EventParameters): Completable
    fun trackAction(data: EventParameters): Completable
    /**
     * Takes a bare message string instead of an EventParameters bundle.
     */
    fun trackError(message: String): Completable
    fun trackLogin(): Completable
    fun trackRegister(): Completable
    fun trackStart(): Completable
    fun trackPause(data: EventParameters): Completable
    fun trackResume(data: EventParameters): Completable
    fun trackStop(data: EventParameters): Completable
    fun trackSeek(data: EventParameters): Completable
    fun trackSkip(data: EventParameters): Completable
    fun trackShare(data: EventParameters): Completable
    fun trackRecording(data: EventParameters): Completable
    /**
     * Free-form event whose name is passed separately from its parameters.
     */
    fun trackCustom(eventName: String, params: EventParameters): Completable
    fun trackScreenView(data: EventParameters): Completable
    /**
     * Reports a numbered step against a session id, with no EventParameters bundle.
     */
    fun trackProgress(sessionId: String, step: Int): Completable
    fun trackNavigation(data: EventParameters): Completable
    fun trackDownload(data: EventParameters): Completable
    fun trackSubscribe(data: EventParameters): Completable
    fun trackVideoStart(data: EventParameters): Completable
    fun trackPurchase(data: EventParameters): Completable
    fun trackFavorite(data: EventParameters): Completable
    fun trackItemClick(event: AnalyticsItem): Completable
    /**
     * Batch form of trackItemClick that passes a whole list of AnalyticsItem in one call.
     */
    fun trackEvents(events: List<AnalyticsItem>): Completable
    fun trackSearch(data: EventParameters): Completable
    fun trackBanner(data: EventParameters): Completable
    fun trackCast(data: EventParameters): Completable
    fun trackAboStatus(userId: String, profileId: String, hasAbo: Boolean): Completable
    fun trackMaxRating(userId: String, profileId: String, rating: Int): Completable
    fun trackProfileSwitch(previousProfile: Profile, currentProfile: Profile): Completable
    fun trackContentIds(vodIds: Iterable<Int>): Completable
    /**
     * Both arguments are nullable, so a backend must handle a missing tenant or profile.
     */
    fun trackTenant(tenant: String?, currentProfile: Profile?): Completable
}
