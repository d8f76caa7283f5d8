/*
 * Translates analytics repository calls into Ixlera SDK events sent through the static Tracker.
 * Most events go through sendCustomEvent, which adds platform and OS name from the device info
 * repo to a caller-built TrackerParams.Builder and names the event from its AnalyticsEvent,
 * optionally replaced by a label. Video-style calls go through trackEventAction, which maps
 * EventParameters with VideoTrackerParams. Login and logout events instead carry the first name
 * and email from the first row of the local subscriber details table. Consent tracking waits for
 * the advertising id and sends its event directly.
 */
package pl.draribex.mobile.data.source.analytics.ixlera

import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import com.ixlera.sdk.event.model.session.LoggedInEvent
import com.ixlera.sdk.event.model.session.LoggedOutEvent

import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.analytics4.ItemTrackerParams
import app.analytics4.VideoTrackerParams
import app.model.Profile

import events.AnalyticsEvent

import analytics.AnalyticsItem
import command.CommandPayload
import analytics.EventParameters

import io.reactivex.Completable

import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository

import repository.DeviceInfoRepo
import repository.IdentifiedApi

/**
 * Maps AnalyticsRepository calls onto Ixlera events. Methods that return Completable.complete()
 * send nothing. The others send only when the returned Completable is subscribed.
 */
class IxleraAnalyticsTracker(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val androidAdvertisingIdRepo: IdentifiedApi,
    private val deviceInfoRepo: DeviceInfoRepo
) : AnalyticsRepository {

    /**
     * The builder is passed unbuilt, so sendCustomEvent can still add the platform fields before
     * it calls build.
     */
    override fun trackError(errorType: String): Completable {
        return Completable.fromAction {
            val param = TrackerParams.Builder()
                .add("error_type", errorType)
            sendCustomEvent(AnalyticsEvent.LOGIN_ERROR, param)
        }
    }

    /**
     * Only element is lowercased, with Kotlin's locale-independent lowercase: "Settings" becomes
     * "settings". Section and sub_section are sent exactly as given.
     */
    fun trackPlacement(section: String, subSection: String, element: String): Completable =
        Completable.fromAction {
            val param = TrackerParams.Builder()
                .add("section", section)
                .add("sub_section", subSection)
                .add("element", element.lowercase())
            sendCustomEvent(AnalyticsEvent.NAVIGATION, param)
        }

    /**
     * One AnalyticsEvent both selects the parameter mapping in VideoTrackerParams and names the
     * sent event, so the two always match for a call.
     */
    fun trackEventAction(
        eventName: AnalyticsEvent,
        parameters: EventParameters
    ): Completable {
        return Completable.fromAction {
            sendCustomEvent(eventName, VideoTrackerParams.toTrackerParams(eventName, parameters))
        }
    }

    /**
     * If the subscriber table has no row, the LoggedInEvent is sent with null params.
     */
    override fun trackLogin(): Completable {
        return Completable.fromAction {
            val myParams = loadSubscriberParams()
            com.ixlera.sdk.event.Tracker.send(
                LoggedInEvent("login", myParams)
            )
        }
    }

    /**
     * Tenant and profile are not read. A LoggedOutEvent named "logout" is sent with the same
     * subscriber params that trackLogin uses.
     */
    override fun trackTenant(tenant: String?, profile: Profile?): Completable {
        return Completable.fromAction {
            val myParams = loadSubscriberParams()
            com.ixlera.sdk.event.Tracker.send(
                LoggedOutEvent("logout", myParams)
            )
        }
    }

    /**
     * Waits with blockingFirst for the first emission of the DAO stream, so it blocks the calling
     * thread. If the stream completes without emitting, blockingFirst throws, and inside
     * fromAction that becomes the Completable's error. An empty list gives null from firstOrNull,
     * so the result is null rather than an empty params object.
     */
    fun loadSubscriberParams(): TrackerParams? {
        ixdaDorDatabase.subscriberDetailsDao().getAll()
        val loginResult = ixdaDorDatabase
            .subscriberDetailsDao()
            .getAll()
            .blockingFirst()
            .firstOrNull()
        return loginResult?.let {
            TrackerParams
                .Builder()
                .add("firstName", it.firstName)
                .add("email", it.email)
                .build()
        }
    }

    /**
     * Nothing is built until getId emits, and an error from getId passes straight through with no
     * event sent. For consents [3, 7] and id "abc", the params are "3"=true, "7"=true and
     * mobileAdId="abc".
     */
    override fun trackContentIds(consents: Iterable<Int>): Completable {

        return androidAdvertisingIdRepo.getId().flatMapCompletable { aId ->
            // Every given consent id is sent as a flag set to true
            val myParams = TrackerParams
                .Builder().apply {
                    consents.forEach {
                        this.add("$it", true)
                    }
                    add("mobileAdId", aId)
                }
                .build()

            // This send does not go through sendCustomEvent, so no platform or platform_os keys
            // are added. It runs inside the flatMap callback, and the Completable returned
            // afterwards is already complete.
            Tracker.send(
                CustomEvent("form.submit", "cmp app", myParams)
            )
            Completable.complete()
        }
    }

    /**
     * The builder starts empty, so this event carries only the platform fields that
     * sendCustomEvent adds.
     */
    override fun trackStart(): Completable {
        return Completable.fromAction {
            sendCustomEvent(AnalyticsEvent.LOGIN_START, TrackerParams.Builder())
        }
    }

    override fun trackPlayback(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_FINISH, parameters)
    }

    override fun trackRecording(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_ERROR, parameters)
    }

    override fun trackBanner(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    /**
     * age_category is added as an Int, not a string, alongside both user ids.
     */
    override fun trackMaxRating(userId: String, subUserId: String, ageCategory: Int): Completable =
        Completable.fromAction {
            val param = TrackerParams.Builder()
                .add("user_id", userId)
                .add("sub_user_id", subUserId)
                .add("age_category", ageCategory)
            sendCustomEvent(AnalyticsEvent.ACCOUNT_LOGGED, param)
        }

    /**
     * label replaces only the event name; the event label always comes from the AnalyticsEvent.
     * build is called here, so callers hand over an unbuilt builder and must not build it
     * themselves.
     */
    fun sendCustomEvent(
        event: AnalyticsEvent,
        trackerParams: TrackerParams.Builder,
        label: String? = null
    ) {
        Tracker.send(
            CustomEvent(
                label ?: event.eventName,
                event.eventLabel,
                trackerParams
                    .add("platform", deviceInfoRepo.getPlatform())
                    .add("platform_os", deviceInfoRepo.getOsName())
                    .build()
            )
        )
    }

    override fun trackSearch(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_COMMERCIALS_CLICK, parameters)
    }

    override fun trackPause(parameters: EventParameters): Completable {
        return Completable.fromAction {
            val progressEvent = AnalyticsEvent.VIDEO_PROGRESS
            // The event's name is used as a format pattern filled with progress, with a null
            // progress giving 0. The formatted text replaces the name through label, while the
            // event label and parameter mapping stay those of VIDEO_PROGRESS.
            val eventName = String.format(progressEvent.eventName, parameters.progress ?: 0)
            sendCustomEvent(
                event = progressEvent,
                trackerParams = VideoTrackerParams.toTrackerParams(
                    progressEvent,
                    parameters
                ),
                label = eventName
            )
        }
    }

    override fun trackRegister(): Completable {
        return Completable.complete()
    }

    override fun trackSeek(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackResume(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.NEXT_EPISODE, parameters)
    }

    override fun trackVideoStart(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_PLAYER_OFF, parameters)
    }

    override fun trackStop(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_PROGRESS_LIVE, parameters)
    }

    override fun trackFavorite(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_START, parameters)
    }

    override fun trackPurchase(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.CONTINUE_VIDEO, parameters)
    }

    override fun trackSubscribe(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_COMMERCIALS_FINISH, parameters)
    }

    /**
     * The inner Completable is awaited inside fromAction, so the send still happens only on
     * subscription. An error from the inner send is rethrown by blockingAwait and becomes this
     * Completable's error.
     */
    override fun trackNavigation(parameters: EventParameters): Completable {
        return Completable.fromAction {
            trackEventAction(AnalyticsEvent.ADD_TO_FAVOURITES, parameters).blockingAwait()
        }
    }

    override fun trackCast(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackDownload(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_COMMERCIALS_START, parameters)
    }

    override fun trackShare(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.SKIP_INTRO, parameters)
    }

    override fun trackAction(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackEvent(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_DETAILS, parameters)
    }

    override fun trackSkip(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    /**
     * The query is sent as "term" and the result count as "results" under the SEARCH event.
     */
    override fun trackProgress(query: String, results: Int): Completable {
        return Completable.fromAction {
            val param = TrackerParams.Builder()
                .add("term", query)
                .add("results", results)

            sendCustomEvent(AnalyticsEvent.SEARCH, param)
        }
    }

    override fun trackCustom(playerID: String, parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackScreenView(parameters: EventParameters): Completable {
        return trackEventAction(AnalyticsEvent.VIDEO_SUBTITLES, parameters)
    }

    override fun trackAboStatus(
        userId: String,
        subUserId: String,
        active: Boolean,
    ): Completable = Completable.complete()

    companion object {
    }

    override fun trackEvents(
        items: List<AnalyticsItem>
    ): Completable {
        return Completable.complete()
    }

    override fun addViewEvent(
        name: String,
        pageTypeCategory: String?,
        c: CommandPayload?,
    ): Completable {
        return Completable.complete()
    }

    /**
     * Only Menu, Item and Settings clicks produce an event; pageTypeCategory and c are never read.
     * Menu sends section "menu" with an empty sub-section, and Item leaves both empty. Settings
     * uses itemName for both sub-section and element, so "Language" gives sub_section "Language"
     * and element "language".
     */
    override fun addClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        c: CommandPayload?
    ): Completable {
        return when (placementType) {
            ClickSource.Menu -> {
                trackPlacement(
                    "menu",
                    "",
                    itemName
                )
            }

            ClickSource.Item -> {
                trackPlacement(
                    "",
                    "",
                    itemName
                )
            }

            ClickSource.Settings -> {
                trackPlacement("settings", itemName, itemName)
            }

            else -> {
                Completable.complete()
            }
        }
    }

    /**
     * ItemTrackerParams turns the item into an unbuilt builder, and sendCustomEvent adds the
     * platform fields before building it.
     */
    override fun trackItemClick(item: AnalyticsItem): Completable {
        return Completable.fromAction {
            val params = ItemTrackerParams.toItemParams(item)
            sendCustomEvent(AnalyticsEvent.SELECT_ITEM_IXLERA, params)
        }
    }

    override fun addDetailedClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        c: CommandPayload?,
    ): Completable {
        return Completable.complete()
    }

    override fun trackProfileSwitch(previousProfile: Profile, currentProfile: Profile): Completable {
        return Completable.complete()
    }
}
