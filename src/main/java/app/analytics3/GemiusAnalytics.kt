/*
 * Reports app usage to the Gemius SDK as an AnalyticsRepository, in two channels: stream hits sent
 * through a stored Player, and audience hits sent as standalone events. Most tracking calls
 * complete at once and send nothing; the few that send do their work inside
 * Completable.fromAction, so nothing happens until a subscriber runs them. trackCustom must run
 * before trackAction, trackBanner, trackCast or trackSkip, because those read the shared player
 * field and return silently while it is null. Every hit is given the same kind of custom
 * parameters, taken from the event parameters, device info, login state and the first
 * subscriber-details row in the local database.
 */
package app.analytics3

import android.content.Context
import android.media.AudioManager
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.analytics2.PlaybackEvent
import analytics.AnalyticsItem
import command.CommandPayload
import pl.draribex.mobile.device.DeviceInfoProvider
import analytics.EventParameters
import app.auth.AuthTokenRepository
import app.model.Profile
import app.resources.AppResources
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.gemius.sdk.stream.AdData
import com.gemius.sdk.stream.ContentData
import com.gemius.sdk.stream.EventAdData
import com.gemius.sdk.stream.EventData
import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import com.gemius.sdk.stream.ProgramData
import io.reactivex.Completable
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository

class GemiusAnalytics(
    private val context: Context,
    private val parametersProvider: DeviceInfoProvider,
    private val tokenDao: AuthTokenRepository,
    private val ixdaDorDatabase: IxdaDorDatabase
) : AnalyticsRepository {

    companion object {
        private const val VERSION = "3.17.2"
        private const val GEMIUS_HOST = "https://tvppl.hit.gemius.pl"
    }

    /**
     * Null until trackCustom creates it, and replaced on each later trackCustom call, so stream
     * hits always go to the most recently created player.
     */
    private var player: Player? = null

    /**
     * Like most overrides below, this completes immediately and sends no hit.
     */
    override fun trackLogin(): Completable {
        return Completable.complete()
    }

    override fun trackRegister(): Completable {
        // Runs initGemius again on every subscription; the configuration it writes is global to
        // the SDK, not to this instance.
        return Completable.fromAction { initGemius() }
    }

    override fun trackStart(): Completable {
        return Completable.complete()
    }

    override fun trackTenant(tenant: String?, profile: Profile?): Completable {
        return Completable.complete()
    }

    override fun trackSubscribe(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackSearch(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackDownload(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackFavorite(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackPurchase(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackVideoStart(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackProgress(query: String, progress: Int): Completable {
        return Completable.complete()
    }

    override fun trackItemClick(item: AnalyticsItem): Completable {
        return Completable.complete()
    }

    override fun trackScreenView(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackShare(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackNavigation(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackPlayback(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    /**
     * Sends nothing, unlike addDetailedClickEvent below, which has the same signature and sends an
     * audience click.
     */
    override fun addClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        payload: CommandPayload?
    ): Completable {
        return Completable.complete()
    }

    override fun trackError(errorType: String): Completable {
        return Completable.complete()
    }

    override fun trackProfileSwitch(previousProfile: Profile, currentProfile: Profile): Completable {
        return Completable.complete()
    }

    override fun trackRecording(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackPause(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackResume(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackSeek(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackStop(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    /**
     * Registers a new program on the player; the stream senders below it depend on trackCustom
     * having created the player first.
     */
    override fun trackAction(parameters: EventParameters): Completable {
        return Completable.fromAction { sendNewProgram(parameters) }
    }

    override fun trackBanner(parameters: EventParameters): Completable {
        return Completable.fromAction { sendNewAd(parameters) }
    }

    override fun trackCast(parameters: EventParameters): Completable {
        return Completable.fromAction { sendProgramEvent(parameters) }
    }

    override fun trackEvent(parameters: EventParameters): Completable {
        return Completable.complete()
    }

    override fun trackSkip(parameters: EventParameters): Completable {
        return Completable.fromAction { runAdEvent(parameters) }
    }

    override fun trackCustom(playerID: String, parameters: EventParameters): Completable {
        // Creating the player here is what enables the four stream senders, which otherwise exit
        // early.
        return Completable.fromAction { initPlayer(playerID, parameters) }
    }

    override fun trackAboStatus(userId: String, subUserId: String, active: Boolean): Completable {
        return Completable.complete()
    }

    override fun trackMaxRating(userId: String, subUserId: String, maxRating: Int): Completable {
        return Completable.complete()
    }

    override fun trackContentIds(consents: Iterable<Int>): Completable {
        return Completable.complete()
    }

    override fun trackEvents(items: List<AnalyticsItem>): Completable {
        return Completable.complete()
    }

    override fun addViewEvent(name: String, title: String?, payload: CommandPayload?): Completable {
        // The title argument is ignored; only the payload and the screen name reach the hit.
        return Completable.fromAction { sendPageView(payload, name) }
    }

    override fun addDetailedClickEvent(
        placementType: ClickSource,
        pageTypeCategory: AppScreen,
        itemName: String,
        payload: CommandPayload?
    ): Completable {
        // Only the payload and itemName are used; the placement type and screen category are
        // dropped.
        return Completable.fromAction { sendClickEvent(payload, itemName) }
    }

    /**
     * Shared by the program and ad senders, so both carry the same custom keys; addEventParameters
     * repeats this list and adds two ad-error keys, so a new key must be added in both places to
     * stay consistent.
     */
    private fun addContentParameters(adData: ContentData, parameters: EventParameters) {
        adData.addCustomParameter("DISTRIBUTIONMODE", normalizeValue(parameters.getDistributionMode()))
        adData.addCustomParameter("SZARPID", normalizeValue(parameters.getSzarpId()))
        adData.addCustomParameter("WEBSITEID", normalizeValue(parameters.getWebsiteId()))
        adData.addCustomParameter("DISTRIBUTOR", normalizeValue(parameters.getDistributor()))
        adData.addCustomParameter("SEASONNAME", normalizeValue(parameters.getSeasonName()))
        adData.addCustomParameter("EPISODE", normalizeValue(parameters.getEpisode()))
        adData.addCustomParameter("CONTRACTOR", normalizeValue(parameters.getContractor()))
        adData.addCustomParameter("PLATFORM_OS", normalizeValue(parametersProvider.getDeviceInfo().os))
        adData.addCustomParameter("PLATFORM", normalizeValue(parametersProvider.getDeviceInfo().platform))
        // A three-way flag rather than normalizeValue: null gives "null", true gives "1", false
        // gives "0".
        adData.addCustomParameter("PAID", if (parameters.getPaid() == null) "null" else if (parameters.getPaid() == true) "1" else "0")
        adData.addCustomParameter("ISLOGGED", tokenDao.isLoggedIn().toString())
        adData.addCustomParameter("PLAYERVERSION", VERSION)
        adData.addCustomParameter("ABOACTIVE", normalizeValue(parameters.getAboActive()?.toString()))
        // Blocks the calling thread until the DAO stream emits its first list; an empty list or a
        // null packetsNames is sent as "null".
        adData.addCustomParameter("USER_PAYMENTS", normalizeValue(ixdaDorDatabase.subscriberDetailsDao().getAll().blockingFirst().firstOrNull()?.packetsNames))
    }

    /**
     * Used for in-stream events (program and ad), so it adds AD_ERROR_CODE and AD_ERROR_DESC on
     * top of the content keys.
     */
    private fun addEventParameters(adData: EventData, parameters: EventParameters) {
        adData.addCustomParameter("DISTRIBUTIONMODE", normalizeValue(parameters.getDistributionMode()))
        adData.addCustomParameter("SZARPID", normalizeValue(parameters.getSzarpId()))
        adData.addCustomParameter("WEBSITEID", normalizeValue(parameters.getWebsiteId()))
        adData.addCustomParameter("DISTRIBUTOR", normalizeValue(parameters.getDistributor()))
        adData.addCustomParameter("SEASONNAME", normalizeValue(parameters.getSeasonName()))
        adData.addCustomParameter("EPISODE", normalizeValue(parameters.getEpisode()))
        adData.addCustomParameter("CONTRACTOR", normalizeValue(parameters.getContractor()))
        adData.addCustomParameter("PLATFORM_OS", normalizeValue(parametersProvider.getDeviceInfo().os))
        adData.addCustomParameter("PLATFORM", normalizeValue(parametersProvider.getDeviceInfo().platform))
        adData.addCustomParameter("PAID", if (parameters.getPaid() == null) "null" else if (parameters.getPaid() == true) "1" else "0")
        adData.addCustomParameter("ISLOGGED", tokenDao.isLoggedIn().toString())
        adData.addCustomParameter("PLAYERVERSION", VERSION)
        adData.addCustomParameter("ABOACTIVE", normalizeValue(parameters.getAboActive()?.toString()))

        adData.addCustomParameter("AD_ERROR_CODE", normalizeValue(parameters.getAdErrorCode()))
        adData.addCustomParameter("AD_ERROR_DESC", normalizeValue(parameters.getAdErrorDesc()))

        adData.addCustomParameter("USER_PAYMENTS", normalizeValue(ixdaDorDatabase.subscriberDetailsDao().getAll().blockingFirst().firstOrNull()?.packetsNames))
    }

    /**
     * Lowercases, or gives the literal string "null" for null, for example "SVOD" becomes "svod"
     * and null becomes "null".
     */
    private fun normalizeValue(value: String?): String {
        return value?.lowercase() ?: "null"
    }

    /**
     * Domain, resolution and volume are captured once here; each later hit adds its own volume and
     * resolution.
     */
    private fun initPlayer(playerID: String, parameters: EventParameters) {
        val playerData = PlayerData().apply {
            setCurrentDomain("VOD Premium".lowercase())
            setResolution(parameters.getResolution())
            setVolume(getVolume())
        }

        player = Player(playerID, GEMIUS_HOST, "GEMIUS_STREAM_ID_PLACEHOLDER", playerData).apply {
            setContext(context)
        }
    }

    /**
     * Writes SDK-wide settings (logging off, app name and version, audience host and script
     * identifier) through static config and a singleton.
     */
    private fun initGemius() {
        Config.setLoggingEnabled(false)
        Config.setAppInfo(context.getString(AppResources.app_name), "2.3.4")
        AudienceConfig.getSingleton().setHitCollectorHost(GEMIUS_HOST)
        AudienceConfig.getSingleton().setScriptIdentifier("GEMIUS_AUDIENCE_ID_PLACEHOLDER")
    }

    /**
     * The ad id falls back to an empty string when the parameters carry none.
     */
    private fun sendNewAd(parameters: EventParameters) {
        val player = player ?: return
        val ad = AdData().apply {
            setName(normalizeValue(parameters.getAdName()))
            setDuration(parameters.getAdDuration())
            setVolume(getVolume())
            setResolution(parameters.getResolution())
        }

        addContentParameters(ad, parameters)
        player.newAd(parameters.getAdId() ?: "", ad)
    }

    /**
     * The series set first is overwritten with "null" in the channel branch, so only content
     * without a transmission channel keeps its series name.
     */
    private fun sendNewProgram(parameters: EventParameters) {
        val player = player ?: return
        val programData = ProgramData().apply {
            setSeries(normalizeValue(parameters.getSeriesName()))
            val transmissionChannel = parameters.getTransmissionChannel()
            // Content with a transmission channel is reported as type 2, everything else as type 1
            val transmissionType = if (transmissionChannel != null) {
                setTransmissionChannel(transmissionChannel.lowercase())
                // The start time is set only when present and is passed on as a Long.
                parameters.getTransmissionStartTime()?.let { setTransmissionStartTime(it.toLong()) }
                setSeries("null")

                2
            } else {
                1
            }
            setTransmissionType(transmissionType)
            setProgramType(ProgramData.ProgramType.VIDEO)
            setTypology(normalizeValue(parameters.getTypology()))
            setDuration(parameters.getDuration())
            // The program name wins when present; otherwise the series name is used, for example a
            // null program name with series "News" gives "news".
            setName(parameters.getProgramName()?.lowercase() ?: parameters.getSeriesName().lowercase())
            setVolume(getVolume())
            setResolution(parameters.getResolution())
        }

        addContentParameters(programData, parameters)
        // The program is keyed by the id's string form, not lowercased here, while
        // sendProgramEvent lowercases the same id.
        player.newProgram(parameters.getId().toString(), programData)
    }

    /**
     * Reports a playback action for the current program: the position defaults to 0 and a missing
     * playback event is treated as PLAY before mapping to the SDK's event type.
     */
    private fun sendProgramEvent(parameters: EventParameters) {
        val player = player ?: return
        val eventData = EventProgramData().apply {
            setAutoPlay(parameters.isAutoPlay())
            setResolution(parameters.getResolution())
            setVolume(getVolume())
        }

        addEventParameters(eventData, parameters)
        player.programEvent(parameters.getId().toString().lowercase(), parameters.getPosition() ?: 0, PlayerActionMapper.toEventType(parameters.getPlaybackEvent() ?: PlaybackEvent.PLAY), eventData)
    }

    /**
     * Unlike sendProgramEvent, the program id is passed without lowercasing; the ad id defaults to
     * "" and the position to 0.
     */
    private fun runAdEvent(parameters: EventParameters) {
        val player = player ?: return
        val event = EventAdData().apply {
            setResolution(parameters.getResolution())
            setVolume(getVolume())
        }

        addEventParameters(event, parameters)
        player.adEvent(parameters.getId().toString(), parameters.getAdId() ?: "", parameters.getPosition() ?: 0, PlayerActionMapper.toEventType(parameters.getPlaybackEvent() ?: PlaybackEvent.PLAY), event)
    }

    /**
     * Builds the base audience hit shared by page views and clicks; callers then set the event
     * type and their own extra keys.
     */
    private fun buildAudienceEvent(payload: CommandPayload?): AudienceEvent {
        val audienceEvent = AudienceEvent(context).apply {
            addExtraParameter("PLATFORM_OS", parametersProvider.getDeviceInfo().os?.lowercase())
            addExtraParameter("ISLOGGED", tokenDao.isLoggedIn().toString())

            // Each payload field is added only when it is non-null, so absent fields are omitted
            // rather than sent as "null".
            payload?.let {
                it.name?.let { value -> addExtraParameter("NAME", value.lowercase()) }
                it.category?.let { value -> addExtraParameter("CATEGORY", value.lowercase()) }
                it.section?.let { value -> addExtraParameter("SECTION", value.lowercase()) }
            }

            // Without a subscriber row, USER_PAYMENTS and ABOACTIVE are both left out of the hit.
            ixdaDorDatabase.subscriberDetailsDao().getAll().blockingFirst().firstOrNull()?.let {
                addExtraParameter("USER_PAYMENTS", normalizeValue(it.packetsNames))
                // Derived from the stored expiry rather than from event parameters: "true" only
                // when aboActiveTill exists and is later than now, otherwise "false".
                addExtraParameter("ABOACTIVE", (it.aboActiveTill?.isAfter(ZonedDateTime.now()) ?: false).toString())
            }
        }

        return audienceEvent
    }

    /**
     * Reads the current music-stream volume on every call, so each hit reflects the volume at the
     * moment it is built.
     */
    private fun getVolume(): Int {
        return (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Sent as a full page view, with the screen name lowercased into SCREEN_HIT.
     */
    private fun sendPageView(payload: CommandPayload?, screenName: String) {
        val audienceEvent = buildAudienceEvent(payload).apply {
            setEventType(BaseEvent.EventType.FULL_PAGEVIEW)
            addExtraParameter("SCREEN_HIT", screenName.lowercase())
        }

        audienceEvent.sendEvent()
    }

    /**
     * Sent as an action with a fixed SCREEN_HIT value, whatever screen the click came from.
     */
    private fun sendClickEvent(payload: CommandPayload?, name: String) {
        val audienceEvent = buildAudienceEvent(payload).apply {
            setEventType(BaseEvent.EventType.ACTION)
            addExtraParameter("method", "onClick")
            addExtraParameter("SCREEN_HIT", "detal video")
            // The button name is passed as given, without the lowercasing applied to the other
            // text values.
            addExtraParameter("button", name)
        }

        audienceEvent.sendEvent()
    }
}
