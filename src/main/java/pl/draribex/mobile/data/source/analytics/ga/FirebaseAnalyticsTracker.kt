/*
 * Maps analytics repository calls onto Firebase Analytics events and user properties. Tracking
 * methods build a Bundle, either by hand or through VideoTrackerParams.toBundle, pick an
 * AnalyticsEvent and pass both to buildEvent. buildEvent resolves the event name and defers the
 * actual logEvent call into a Completable, so nothing is sent until that Completable is
 * subscribed. trackAboStatus instead sets the user id and user properties, also on subscription.
 * The FirebaseAnalytics instance is obtained lazily from the injected Context on first use.
 */
package pl.draribex.mobile.data.source.analytics.ga

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEvent
import events.AnalyticsEvent.*
import logging.Logger
import app.model.Profile
import app.analytics4.VideoTrackerParams
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import analytics.AnalyticsItem
import command.CommandPayload
import analytics.EventParameters
import io.reactivex.Completable

/**
 * Only methods routed through buildEvent or setUserProperties reach Firebase. Those returning
 * Completable.complete() make no Firebase call here.
 */
class FirebaseAnalyticsTracker internal constructor(private val context: Context) : AnalyticsRepository {


    /**
     * First accessed only inside a subscribed Completable action, so constructing the tracker
     * never touches Firebase.
     */
    private val firebaseAnalyticsLazy = lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalyticsLazy.value



    override fun trackAction(parameters: EventParameters): Completable {
        // Returns an already-completed Completable; subscribers see completion with no work done.
        return Completable.complete()
    }


    override fun trackBanner(parameters: EventParameters): Completable {
        return Completable.complete()
    }


    override fun trackStart(): Completable {
        // Passes a fresh empty Bundle rather than relying on buildEvent's Bundle.EMPTY default.
        return buildEvent(LOGIN_START, Bundle())
    }

    override fun trackRegister(): Completable {
        // Only logs locally; nothing reaches Firebase.
        Logger.d("register in GA")
        return Completable.complete()
    }


    override fun trackCast(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackSkip(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackCustom(
        playerID: String,
        parameters: EventParameters
    ): Completable {
        return Completable.complete()
    }

    override fun trackAboStatus(
        userId: String,
        subUserId: String,
        hasAbo: Boolean
    ): Completable {
        // The user id and properties are set only when the returned Completable is subscribed, and
        // again on every further subscription.
        return Completable.fromAction {
            setUserProperties(
                this,
                userId,
                subUserId,
                hasAbo
            )
        }
    }

    override fun trackContentIds(consents: Iterable<Int>): Completable {
        return Completable.complete()
    }

    override fun trackScreenView(parameters: EventParameters): Completable {
        // The bundle is built eagerly when this method is called, while the event itself is logged
        // only on subscription.
        return buildEvent(VIDEO_SUBTITLES, VideoTrackerParams.toBundle(VIDEO_SUBTITLES, parameters))
    }

    override fun trackSearch(parameters: EventParameters): Completable {
        // useCustomVars = true is passed here and in trackDownload, trackSeek and trackSubscribe;
        // every other toBundle call uses the default.
        return buildEvent(VIDEO_COMMERCIALS_CLICK, VideoTrackerParams.toBundle(VIDEO_COMMERCIALS_CLICK, parameters, useCustomVars = true))
    }

    override fun trackError(
        errorType: String
    ): Completable {
        val bundle = Bundle()
        bundle.putString("error_type", errorType)
        return buildEvent(LOGIN_ERROR, bundle)
    }

    override fun addViewEvent(
        name: String,
        pageTypeTitle: String?,
        dimensions: CommandPayload?
    ): Completable {
        return Completable.complete()

    }

    override fun addClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        dimensions: CommandPayload?
    ): Completable {
        // Only Menu, Item and Settings clicks produce a NAVIGATION event; any other ClickSource
        // completes without sending anything, and pageTypeCategory and dimensions are not read.
        return when (placementType) {
            ClickSource.Menu -> {
                buildMenuNavigation(itemName)
            }
            ClickSource.Item -> {
                buildItemNavigation(itemName)
            }
            ClickSource.Settings -> {
                buildSettingsNavigation(itemName)
            }
            else -> {
                Completable.complete()
            }
        }
    }

    override fun addDetailedClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        dimensions: CommandPayload?
    ): Completable {
        return Completable.complete()
    }

    override fun trackProfileSwitch(
        previousProfile: Profile,
        currentProfile: Profile
    ): Completable {
        return Completable.complete()
    }

    override fun trackLogin(): Completable =
        buildEvent(LOGIN, Bundle())

    override fun trackEvent(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_DETAILS, VideoTrackerParams.toBundle(VIDEO_DETAILS, parameters))
    }

    override fun trackItemClick(item: AnalyticsItem): Completable {
        return Completable.complete()
    }

    override fun trackRecording(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_ERROR, VideoTrackerParams.toBundle(VIDEO_ERROR, parameters))
    }

    override fun trackPlayback(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_FINISH,VideoTrackerParams.toBundle(VIDEO_FINISH, parameters))
    }

    override fun trackTenant(
        tenantName: String?,
        type: Profile?
    ): Completable {
        return Completable.complete()
    }

    override fun trackPause(parameters: EventParameters): Completable {
        // When parameters.progress is null, 0 is used, so the formatted event name matches that
        // for a progress of 0; this is the only caller that passes a progress to buildEvent.
        return buildEvent(VIDEO_PROGRESS, VideoTrackerParams.toBundle(VIDEO_PROGRESS, parameters), parameters.progress ?: 0)
    }

    override fun trackStop(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_PROGRESS_LIVE, VideoTrackerParams.toBundle(VIDEO_PROGRESS_LIVE, parameters))
    }

    override fun trackPurchase(parameters: EventParameters): Completable {
        return buildEvent(CONTINUE_VIDEO,VideoTrackerParams.toBundle(CONTINUE_VIDEO, parameters))
    }

    override fun trackFavorite(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_START,VideoTrackerParams.toBundle(VIDEO_START, parameters))
    }

    override fun trackMaxRating(userId: String, subUserId: String, max_parental_control_value: Int): Completable {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("sub_user_id", subUserId)
        return buildEvent(ACCOUNT_LOGGED, bundle)
    }

    override fun trackProgress(query: String, items: Int): Completable {
        val bundle = Bundle()
        // The search term and the result count are both sent; a count of 0 is still sent as
        // results = 0.
        bundle.putString("term", query)
        bundle.putInt("results", items)
        return buildEvent(SEARCH, bundle)
    }


    override fun trackDownload(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_COMMERCIALS_START, VideoTrackerParams.toBundle(VIDEO_COMMERCIALS_START, parameters, useCustomVars = true))
    }


    override fun trackSeek(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_COMMERCIALS_ERROR, VideoTrackerParams.toBundle(VIDEO_COMMERCIALS_ERROR, parameters, useCustomVars = true))
    }

    override fun trackSubscribe(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_COMMERCIALS_FINISH, VideoTrackerParams.toBundle(VIDEO_COMMERCIALS_FINISH, parameters, useCustomVars = true))
    }

    override fun trackShare(parameters: EventParameters): Completable {
        return buildEvent(SKIP_INTRO, VideoTrackerParams.toBundle(SKIP_INTRO, parameters))
    }

    override fun trackVideoStart(parameters: EventParameters): Completable {
        return buildEvent(VIDEO_PLAYER_OFF, VideoTrackerParams.toBundle(VIDEO_PLAYER_OFF, parameters))
    }

    override fun trackResume(parameters: EventParameters): Completable {
        return buildEvent(NEXT_EPISODE, VideoTrackerParams.toBundle(NEXT_EPISODE, parameters))
    }

    override fun trackNavigation(parameters: EventParameters): Completable {
        return buildEvent(ADD_TO_FAVOURITES, VideoTrackerParams.toBundle(ADD_TO_FAVOURITES, parameters))
    }

    override fun trackEvents(items: List<AnalyticsItem>): Completable {
        return Completable.complete()
    }

    // The progress event name is a format string that takes the progress value.
    private fun buildEvent(event: AnalyticsEvent, bundleParams: Bundle = Bundle.EMPTY, progress: Int = 0): Completable {
        // Only VIDEO_PROGRESS is formatted; every other event uses its format value verbatim as
        // the name, and the progress argument is ignored. The name is computed at call time,
        // before subscription.
        val activityApiKey = when (event) {
            VIDEO_PROGRESS -> String.format(
                VIDEO_PROGRESS.format,
                progress)
            else -> event.format
        }

        // fromAction runs logEvent on each subscription, so subscribing twice sends the event
        // twice, and an exception thrown by logEvent reaches the subscriber as onError.
        return Completable.fromAction { logEvent(activityApiKey, bundleParams, this) }
    }

    /**
     * The three navigation builders differ only in section and sub_section. Item leaves both
     * empty, Menu sets section to menu, and Settings sets section to settings and repeats the
     * lowercased title as sub_section. The element is always the lowercased title, so "Home"
     * becomes "home".
     */
    private fun buildItemNavigation(title: String): Completable {
        val bundle = Bundle()
        bundle.putString("section", "")
        bundle.putString("sub_section", "")
        // lowercase() uses the invariant locale, so the result does not depend on the device
        // language.
        bundle.putString("element", title.lowercase())
        return buildEvent(NAVIGATION, bundle)
    }

    private fun buildMenuNavigation(title: String): Completable {
        val bundle = Bundle()
        bundle.putString("section", "menu")
        bundle.putString("sub_section", "")
        bundle.putString("element", title.lowercase())
        return buildEvent(NAVIGATION, bundle)
    }

    private fun buildSettingsNavigation(title: String): Completable {
        val bundle = Bundle()
        bundle.putString("section", "settings")
        bundle.putString("sub_section", title.lowercase())
        bundle.putString("element", title.lowercase())
        return buildEvent(NAVIGATION, bundle)
    }

    /**
     * These helpers take the tracker explicitly because companion functions have no instance of
     * their own, and they are called only from inside Completable actions.
     */
    companion object {

        private fun setUserProperties(analyticsTracker: FirebaseAnalyticsTracker, userId: String, subUserId: String, hasAbo: Boolean) {
            Logger.d("Setting user properties")
            analyticsTracker.getFirebaseAnalytics().setUserId(userId)
            analyticsTracker.getFirebaseAnalytics().setUserProperty("sub_user_id", subUserId)
            // is_abo is sent as the string "true" or "false", since user properties are strings.
            analyticsTracker.getFirebaseAnalytics().setUserProperty("is_abo", hasAbo.toString())
        }

        private fun logEvent(activityApiKey: String, bundleParams: Bundle, analyticsTracker: FirebaseAnalyticsTracker) {
            // The whole bundle is written to the log, including user and sub-user ids when an
            // event carries them.
            Logger.d("Sending event $activityApiKey params:$bundleParams")
            analyticsTracker.getFirebaseAnalytics().logEvent(activityApiKey, bundleParams)
        }
    }
}
