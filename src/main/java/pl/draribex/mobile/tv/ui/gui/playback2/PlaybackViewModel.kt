/*
 * A play request goes from setPlaybackData through itemPresenter on the io scheduler into
 * onPlaybackDataLoaded, which publishes a PlaybackDataModel through seekSeconds and picks the
 * panel to show. Once a player is attached, a progress tracker polls it every second, and
 * onProgress updates the position and the intro, credits and end events, and requests
 * recommendations near the end. Commands reach the player as PlayerAction events, not direct
 * calls. A main-looper handler hides the controls after a delay unless a seek, a pause or an open
 * track sheet holds them. Setters that use setValue must run on the main thread; the Rx callbacks
 * use postValue.
 */
package pl.draribex.mobile.tv.ui.gui.playback2

import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventParameters
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.analytics2.PlaybackEvent
import app.format.TrackFormat
import app.format.TrackFormat.AudioTrackFormat
import app.format.TrackFormat.DimensionTrackFormat
import app.format.TrackFormat.TextTrackFormat
import app.language.AudioSubtitlePreferenceUseCase
import app.model.MediaSourceType
import app.model.SubscriberDetail
import app.model.programme.ProgrammeBase
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.obmevex.ObmeVexItemUiModel
import app.player.PlaybackErrorCode
import app.player.PlaybackException
import app.ui.common.SingleEventLiveData
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.tracker.AbstractProgressTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.recommendation.GetRecommendationsProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberNameUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsLoggedInUseCase
import pl.draribex.mobile.domain.model.player.ItemPresenter
import pl.draribex.mobile.domain.model.player.PlaybackStartParams
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.gui.playback2.controls.ContentType
import pl.draribex.mobile.tv.ui.gui.playback2.controls.EjectionLevel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackController
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttMuteListener
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackController
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlayerMode
import playback.Content2
import playback.analytics.PlaybackAnalyticsController
import player.error.PlayerException
import player.model.PlayerAction
import player.model.PlayerSettings

/**
 * State of the player screen, shared by PlaybackActivity and its fragments (OTT playback, controls,
 * resume dialog and side panels): it loads what to play, picks the panel to show, holds the
 * player, the selected tracks, the controls level and the progress events of the current item.
 */
class PlaybackViewModel(
    private val audioSubtitlePreferenceUseCase: AudioSubtitlePreferenceUseCase,
    private val getSubscriberDetailsUseCase: GetSubscriberDetailsUseCase,
    private val playbackAnalyticsController: PlaybackAnalyticsController,
    private val analyticsController: AnalyticsController,
    private val itemPresenter: ItemPresenter,
    private val getRecommendationsProductsUseCase: GetRecommendationsProductsUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val trackKidsProfileUseCase: TrackKidsProfileUseCase,
    private val getSubscriberNameUseCase: GetSubscriberNameUseCase,
) : ViewModel(), OttPlaybackController, OttMuteListener, PlaybackController {

    /**
     * The panel the activity shows: the player, the resume dialog or a side panel.
     */
    enum class PlaybackPanel {
        OTT_PLAYBACK,
        BOOKMARK_DIALOG,
        PROGRAMME_LIST,
        RECOMMENDATIONS_LIST,
        SERIES_PANEL,
    }

    /**
     * Where the playback position stands against the intro and credits marks of the item.
     */
    enum class ProgressEvent {
        NONE,
        INTRO,
        CREDITS,
        /**
         * END wins over the marks: it is reported whenever the player state is ENDED, whatever the
         * position.
         */
        END,
    }

    /**
     * What the controls show: playing or paused, buffering, and whether the description panel
     * comes up with them (while paused).
     */
    data class ControlsState(
        val isPlaying: Boolean = false,
        val isBuffering: Boolean = false,
        val showDescription: Boolean = false,
    )

    /**
     * Receives the error when itemPresenter fails to load the playback data.
     */
    val errorSubject = SingleEventLiveData<Throwable>()
    /**
     * Disposed, not cleared, in onCleared, since no subscription is added after that.
     */
    private val disposables = CompositeDisposable()
    /**
     * Used only for the auto-hide timer; onCleared removes everything still posted on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // What to play
    private val playbackPanel = MutableLiveData<PlaybackPanel>()
    /**
     * Holds the PlaybackDataModel of the current item; it is exposed as read-only LiveData and
     * written only in onPlaybackDataLoaded through a cast. playbackData, product, currentData,
     * imageHeaders, bookmarkTime and the progress logic all read it.
     */
    val seekSeconds: LiveData<PlaybackDataModel?> = MutableLiveData<PlaybackDataModel?>()
    /**
     * Set on each load and by setCurrentProgramme; exposed through isFrozen.
     */
    private val currentProgramme = MutableLiveData<Programme?>()
    /**
     * Loaded once in init and exposed through isCasting.
     */
    private val subscriberDetails = MutableLiveData<SubscriberDetail>()
    private val _loadingState = MutableLiveData(false)
    override val loadingState: LiveData<Boolean> get() = _loadingState
    /**
     * The latest request; a load result is applied only while it still equals this value.
     */
    private var currentRequest: PlayRequest? = null
    /**
     * Carried from one item to the next by playItem and playNext; it also gates isObmeVexEnabled.
     */
    private var autoPlay = false
    /**
     * Reset to false on each load; the resume dialog sets it through setChannelFlag.
     */
    private var bookmarkEnabled = false
    /**
     * Stays false until trackKidsProfile emits.
     */
    private var kidsProfile = false

    // Player
    override var player: IxdaDorPlayer? = null
        /**
         * Written only by attachPlayer and setPlayer.
         */
        private set
    var progressTracker: AbstractProgressTracker? = null
    /**
     * Position in milliseconds, updated on each tracker tick and by updateSeekPosition.
     */
    override val currentPosition = MutableLiveData<Long>()
    /**
     * The current data paired with true when a player is attached and false when it is removed.
     */
    val playerCreated = MutableLiveData<Pair<PlaybackDataModel?, Boolean?>>()
    val settings = MutableLiveData<PlayerSettings>()
    val controlsState = MutableLiveData(ControlsState())
    /**
     * Fires once per tracker tick and carries no data; observers read currentPosition.
     */
    val progressTick = MutableLiveData<Unit>()
    val progressEvent = MutableLiveData(ProgressEvent.NONE)
    val resumeEvent = MutableLiveData<Unit>()
    val recommendations = MutableLiveData<List<ObmeVexItemUiModel>>()
    /**
     * Null means no countdown is running.
     */
    val countdown = MutableLiveData<Int?>()
    private val playerActions = SingleEventLiveData<PlayerAction>()
    private val playerErrors = SingleEventLiveData<PlayerException>()
    /**
     * False from each load until resume() is called.
     */
    private var playbackReady = false
    /**
     * True while an ad plays; set through setMuted.
     */
    private val adBreakData = MutableLiveData(false)
    private var muted = false
    /**
     * Limits recommendations to one request per item; reset on each load.
     */
    private var recommendationsRequested = false

    // Controls
    val ejectionLevel = MutableLiveData(EjectionLevel.HIDDEN)
    val optionToggle = MutableLiveData<Boolean>()
    /**
     * Mirrors autoPlay from setPlaybackData and toggleAutoPlay, but enableOption and disableOption
     * leave it unchanged.
     */
    val optionEnabled = MutableLiveData<Boolean>()
    /**
     * Any non-null value counts as an overlay in isOverlayShown.
     */
    private var activeToolbar: ContentType? = null
    private var trackSheetOpen = false
    private var seekActive = false
    /**
     * Kept in a field so that removeCallbacks can match and cancel the same instance.
     */
    private val autoHideControls = Runnable { onAutoHide() }

    // Tracks
    private val selectedAudioTrack = MutableLiveData<AudioTrackFormat?>()
    private val selectedSubtitleTrack = MutableLiveData<TextTrackFormat?>()
    private val selectedVideoTrack = MutableLiveData<DimensionTrackFormat?>()
    private val audioButtonVisible = MutableLiveData<Boolean>()
    private val subtitleButtonVisible = MutableLiveData<Boolean>()
    private val subtitleVisible = MutableLiveData<Boolean>()

    // Analytics
    override var adBreak: EventParameters? = null
        private set
    /**
     * Tags every click sent through it with the Player screen.
     */
    override val host: AnalyticsWrapper = AnalyticsWrapper(analyticsController, AppScreen.Player)
    /**
     * True from beginSeek until setSeekActive(false).
     */
    override var isPauseEventSuppressed: Boolean = false
        private set

    /**
     * As a data class it compares by value: when the same item is requested twice, a result from
     * either load passes the check in setPlaybackData.
     */
    private data class PlayRequest(
        val id: Int,
        val type: Content2.ContentType,
        val playerMode: PlayerMode,
        val mediaSource: MediaSourceType,
        val playType: PlaybackType,
    )

    /**
     * Both loads run once per view model, on the io scheduler; their results arrive by postValue
     * and by a plain field write.
     */
    init {
        getSubscriberDetailsUseCase.getDetails()
            .subscribeOn(Schedulers.io())
            .subscribe({ subscriberDetails.postValue(it) }, Logger::e)
            .addTo(disposables)
        trackKidsProfileUseCase.trackKidsProfile()
            .subscribeOn(Schedulers.io())
            .subscribe({ kidsProfile = it }, Logger::e)
            .addTo(disposables)
    }

    override fun onCleared() {
        // A null token removes every callback and message, so the auto-hide cannot fire after
        // clearing.
        handler.removeCallbacksAndMessages(null)
        progressTracker?.stop()
        progressTracker = null
        disposables.dispose()
        // Released last, after the tracker stops feeding it positions.
        playbackAnalyticsController.release()
        super.onCleared()
    }

    /*
     * What to play
     */

    override fun setPlaybackData(
        contentId: Int,
        contentType: Content2.ContentType,
        playerMode: PlayerMode,
        mediaSource: MediaSourceType,
        playType: PlaybackType,
        autoplay: Boolean,
    ) {
        Logger.d("setPlaybackData $contentId $contentType $playerMode $playType")
        val request = PlayRequest(contentId, contentType, playerMode, mediaSource, playType)
        // Stored before the load starts, so the result can be compared with it.
        currentRequest = request
        autoPlay = autoplay
        optionEnabled.postValue(autoplay)
        // Reset by the error branch or by onPlaybackDataLoaded; a stale result that is dropped
        // leaves it to the newer request.
        _loadingState.postValue(true)
        itemPresenter(contentId, contentType, mediaSource, playType)
            .subscribeOn(Schedulers.io())
            .subscribe({ params ->
                // A newer request replaces this one while it loads.
                if (currentRequest == request) onPlaybackDataLoaded(params, request, autoplay)
            }, { error ->
                Logger.e(error)
                // The loading flag goes down before the error is published, so observers do not
                // see a spinner over the error.
                _loadingState.postValue(false)
                errorSubject.postValue(error)
            })
            .addTo(disposables)
    }

    /**
     * Runs on the io thread where the subscription delivers it, hence postValue for every LiveData
     * here.
     */
    private fun onPlaybackDataLoaded(params: PlaybackStartParams, request: PlayRequest, autoplay: Boolean) {
        // An empty vmapUrl becomes null, so an empty string gives no ad schedule rather than an
        // empty Uri.
        val data = PlaybackDataModel(
            product = params.product,
            videoType = request.playType,
            bookmarkStartTime = params.bookmarkStartTime,
            config = params.config,
            playList = params.playList,
            previewStripeConfig = params.previewStripeConfig,
            previewStripes = params.previewStripes,
            vmapUri = params.config.vmapUrl?.takeIf { it.isNotEmpty() }?.toUri(),
            adSessionId = params.config.adSessionId,
            drmHeaders = params.drmHeaders,
            playerMode = request.playerMode,
            isAutoplay = autoplay,
            currentProgramme = params.currentProgramme,
        )
        // Fresh analytics parameters for each item; name and programName both take the product
        // title.
        adBreak = EventParameters().apply {
            id = data.product.id
            name = data.product.title
            programName = data.product.title
            isAutoPlay = autoplay
        }
        // Per-item state is reset before the new data is published, so observers never see the old
        // item's events with the new data.
        playbackReady = false
        recommendationsRequested = false
        recommendations.postValue(emptyList())
        progressEvent.postValue(ProgressEvent.NONE)
        currentProgramme.postValue(params.currentProgramme)
        (seekSeconds as MutableLiveData).postValue(data)
        _loadingState.postValue(false)
        // A saved position is offered first, except for live and trailer playback.
        val offerBookmark = data.bookmarkStartTime > 0 &&
            request.playerMode == PlayerMode.PLAYBACK &&
            request.playType != PlaybackType.TRAILER && request.playType != PlaybackType.LIVE
        bookmarkEnabled = false
        // For example, a bookmark of 120 in PLAYBACK mode for a non-trailer, non-live item opens
        // BOOKMARK_DIALOG; a bookmark of 0 goes straight to OTT_PLAYBACK.
        playbackPanel.postValue(if (offerBookmark) PlaybackPanel.BOOKMARK_DIALOG else PlaybackPanel.OTT_PLAYBACK)
    }

    /**
     * Reuses the current autoPlay setting instead of taking one.
     */
    fun playItem(
        id: Int,
        type: Content2.ContentType,
        playerMode: PlayerMode,
        mediaSource: MediaSourceType,
        playType: PlaybackType,
    ) {
        setPlaybackData(id, type, playerMode, mediaSource, playType, autoPlay)
    }

    fun playNext(next: ProgrammeInfo?) {
        // With no next item, playback stops.
        if (next == null) {
            playerActions.value = PlayerAction.Stop
            return
        }
        // The next item keeps the current request's media source and play type and uses its own
        // only before any request was made; the mode is always PLAYBACK.
        val current = currentRequest
        playItem(
            next.id,
            next.type,
            PlayerMode.PLAYBACK,
            current?.mediaSource ?: next.mediaType,
            current?.playType ?: next.programmeType
        )
    }

    /**
     * Null until the first load finishes.
     */
    fun currentData(): PlaybackDataModel? = seekSeconds.value

    /**
     * Throws IllegalStateException if read before the first load finishes.
     */
    override val playbackData: PlaybackDataModel
        get() = checkNotNull(seekSeconds.value) { "no playback data loaded" }

    override val product: ProgrammeInfo
        get() = playbackData.product

    fun getCurrentItem(): ProgrammeInfo? = seekSeconds.value?.product

    /**
     * The DRM headers of the current item, or an empty map before any load.
     */
    val imageHeaders: Map<String, String>
        get() = seekSeconds.value?.drmHeaders ?: emptyMap()

    val bookmarkTime: Int?
        get() = seekSeconds.value?.bookmarkStartTime

    /**
     * Returns the mutable panel, so callers can also set it.
     */
    fun isPlaybackActive(): MutableLiveData<PlaybackPanel> = playbackPanel

    fun isCasting(): LiveData<SubscriberDetail> = subscriberDetails

    fun isFrozen(): LiveData<Programme?> = currentProgramme

    /**
     * Writes only when the id changes: a programme with the same id is ignored, and null over null
     * does nothing. Uses setValue, so it must run on the main thread.
     */
    fun setCurrentProgramme(programme: Programme?) {
        if (programme?.id != currentProgramme.value?.id) currentProgramme.value = programme
    }

    fun shouldUpdateProgramme(
        item: ProgrammeInfo,
        selectedProgramme: Programme?,
        programme: Programme?,
        playerMode: PlayerMode,
    ): Boolean {
        // Only live and catch-up playback follow a programme; the item itself wins when it is one.
        if (playerMode == PlayerMode.PLAYBACK) return false
        // The item wins, then the programme, then the selected one; for example, an item that is
        // not a Programme with programme 7 while 5 is current gives true.
        val candidate = (item as? Programme) ?: programme ?: selectedProgramme ?: return false
        return candidate.id != currentProgramme.value?.id
    }

    /**
     * False when nothing is selected; otherwise compares ids only.
     */
    fun isSameChannel(channel: ProgrammeBase, selectedItem: ProgrammeInfo?): Boolean =
        selectedItem != null && channel.id == selectedItem.id

    /**
     * Only records the programme; nothing else in the config is used.
     */
    override fun setConfig(programme: Programme) {
        setCurrentProgramme(programme)
    }

    /*
     * Resume dialog
     */

    fun setChannelFlag(fromBookmark: Boolean) {
        bookmarkEnabled = fromBookmark
    }

    /**
     * isBookmarkEnabled and isContinueWatching both return the same flag.
     */
    fun isBookmarkEnabled(): Boolean = bookmarkEnabled

    fun isContinueWatching(): Boolean = bookmarkEnabled

    /**
     * Does nothing before the first load.
     */
    fun sendAnalyticsEvent() {
        val item = seekSeconds.value?.product ?: return
        analyticsController.trackClick(ClickSource.Item, AppScreen.Player, item.title)
    }

    /*
     * Auto play
     */

    fun toggleAutoPlay() {
        autoPlay = !autoPlay
        // setValue, so the toggle must come from the main thread.
        optionEnabled.value = autoPlay
    }

    fun enableOption() {
        autoPlay = true
    }

    fun disableOption() {
        autoPlay = false
    }

    /**
     * All three are needed: autoplay on, not a kids profile and signed in.
     */
    fun isObmeVexEnabled(): Boolean = autoPlay && !kidsProfile && isLoggedInUseCase.isLoggedIn()

    /**
     * The config's delay, or 10 when no data or no delay is loaded.
     */
    fun nextEpisodeCountdown(): Int = seekSeconds.value?.config?.nextEpisodeDelay ?: DEFAULT_NEXT_EPISODE_COUNTDOWN

    fun setCountdown(timeLeft: Int?) {
        countdown.value = timeLeft
    }

    fun stopCountdown() {
        countdown.value = null
    }

    /*
     * Player
     */

    fun attachPlayer(player: MediaPlayer2) {
        // A player of another type leaves this null, while the tracker below still polls it.
        this.player = player as? IxdaDorPlayer
        // The old tracker is stopped first so that two trackers never tick at once.
        progressTracker?.stop()
        progressTracker = object : AbstractProgressTracker() {}.also { tracker ->
            tracker.player = player
            // onProgress runs once a second with this player.
            tracker.start(1L, TimeUnit.SECONDS, ::onProgress)
        }
        playerCreated.value = seekSeconds.value to true
    }

    /**
     * Null detaches: the tracker stops and observers get false; any other player goes through
     * attachPlayer.
     */
    override fun setPlayer(player: IxdaDorPlayer?) {
        if (player == null) {
            progressTracker?.stop()
            progressTracker = null
            this.player = null
            playerCreated.value = seekSeconds.value to false
        } else {
            attachPlayer(player)
        }
    }

    fun removeMetadataListener(player: MediaPlayer2) {
        // Compares by identity, so removing an old player after a new one was attached leaves the
        // new tracker running.
        if (progressTracker?.player === player) {
            progressTracker?.stop()
            progressTracker = null
        }
    }

    /**
     * Does nothing when there is no player or no position.
     */
    private fun onProgress(player: MediaPlayer2?) {
        val positionMs = player?.getCurrentPosition() ?: return
        currentPosition.value = positionMs
        // The conversion truncates: 95,900 ms gives 95 s.
        val event = resolveProgressEvent(player, TimeUnit.MILLISECONDS.toSeconds(positionMs).toInt())
        // Published only on change, so observers see each transition once.
        if (event != progressEvent.value) progressEvent.value = event
        // Called on every CREDITS or END tick; recommendationsRequested turns the repeats into
        // no-ops.
        if (event == ProgressEvent.CREDITS || event == ProgressEvent.END) loadRecommendations()
        progressTick.value = Unit
    }

    /**
     * Intro, then credits; the first matching case wins, so overlapping marks report INTRO.
     */
    private fun resolveProgressEvent(player: MediaPlayer2, positionSeconds: Int): ProgressEvent {
        if (player.getState() == MediaPlayer2.PlaybackState.ENDED) return ProgressEvent.END
        val config = seekSeconds.value?.config ?: return ProgressEvent.NONE
        val introStart = config.intro?.startTime
        val introEnd = config.intro?.endTime
        return when {
            // The range excludes its end: with intro 30 to 90, seconds 30 to 89 are INTRO and 90
            // is not.
            introStart != null && introEnd != null && positionSeconds in introStart until introEnd -> ProgressEvent.INTRO
            config.creditsTime != null && positionSeconds >= config.creditsTime -> ProgressEvent.CREDITS
            else -> ProgressEvent.NONE
        }
    }

    private fun loadRecommendations() {
        // At most one request per item, however many ticks call this.
        if (recommendationsRequested) return
        // Without a product the flag stays false, so the next tick tries again.
        val item = seekSeconds.value?.product ?: return
        // Set before the login check, so a signed-out user is not checked again on each tick.
        recommendationsRequested = true
        if (!isLoggedInUseCase.isLoggedIn()) return
        // viewModelScope runs on the main dispatcher, so setValue below is allowed, and it is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                // Up to 20 items; an empty image or poster string becomes a null Uri.
                recommendations.value = getRecommendationsProductsUseCase(item.id, item.type, MAX_RECOMMENDATIONS)
                    .map {
                        ObmeVexItemUiModel(
                            it.id,
                            it.title,
                            it.imageUrl?.takeIf(String::isNotEmpty)?.toUri(),
                            it.posterUrl2?.takeIf(String::isNotEmpty)?.toUri(),
                            it.type
                        )
                    }
            } catch (e: Exception) {
                // On failure the list stays as it was, empty since the load reset it.
                Logger.e(e)
            }
        }
    }

    fun getPlayerActionLiveData(): LiveData<PlayerAction> = playerActions

    fun getPlayerErrorData(): LiveData<PlayerException> = playerErrors

    fun getLoadingStateData(): LiveData<Boolean> = loadingState

    /**
     * Read from the last controls state; false before the player reports any.
     */
    override fun isPlaying(): Boolean = controlsState.value?.isPlaying == true

    override fun isPlaybackReady(): Boolean = playbackReady

    override fun isAdPlaying(): Boolean = adBreakData.value == true

    fun isAdBreak(): LiveData<Boolean> = adBreakData

    /**
     * In whole seconds, truncated; null without a player.
     */
    override val bookmarkPosition: Int?
        get() = player?.getCurrentPosition()?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() }

    /**
     * In milliseconds; null without a player.
     */
    override val position: Long?
        get() = player?.getCurrentPosition()

    /**
     * The player commands below use setValue and so must be sent from the main thread.
     */
    fun play() {
        playerActions.value = PlayerAction.Play
    }

    fun pause() {
        playerActions.value = PlayerAction.Pause
    }

    fun togglePlay() {
        playerActions.value = PlayerAction.TogglePlayPause
    }

    fun stopPlayback() {
        playerActions.value = PlayerAction.Stop
    }

    fun seekToMillis(positionMs: Long) {
        // Clamped at zero only: a backward seek from 4,000 ms asks for 0, not -6,000.
        playerActions.value = PlayerAction.SeekTo(positionMs.coerceAtLeast(0L))
    }

    fun seekForward() {
        // Without a player the base is 0, so a forward seek asks for 10,000 ms.
        seekToMillis((player?.getCurrentPosition() ?: 0L) + SEEK_STEP_MS)
    }

    fun seekBackward() {
        seekToMillis((player?.getCurrentPosition() ?: 0L) - SEEK_STEP_MS)
    }

    fun isSeek(): Boolean = seekActive

    fun beginSeek() {
        // The pause a seek causes is not reported as a user pause.
        isPauseEventSuppressed = true
        seekActive = true
    }

    /**
     * Ending a seek also lifts the pause suppression; either way the auto-hide timer restarts.
     */
    fun setSeekActive(active: Boolean) {
        seekActive = active
        if (!active) isPauseEventSuppressed = false
        postponeAutoHideControls()
    }

    fun updateSeekPosition() {
        player?.getCurrentPosition()?.let { currentPosition.value = it }
    }

    /**
     * Logs the event, then records it in the analytics parameters.
     */
    fun onPlayerEvent(event: PlaybackEvent) {
        Logger.d("onPlayerEvent $event")
        trackPlaybackEvent(event)
    }

    override fun setMuted3(muted: Boolean) {
        this.muted = muted
    }

    override fun setMuted(isMuted: Boolean) {
        // Called with the ad state: true while an ad plays, false when the break ends.
        adBreakData.postValue(isMuted)
        // Controls are hidden while an ad plays.
        if (isMuted) setLevel(EjectionLevel.HIDDEN)
    }

    /**
     * setValue here, while setPlayerListener uses postValue and may be called from any thread.
     */
    override fun setEventListener(listener: PlayerSettings) {
        settings.value = listener
    }

    override fun setAnalyticsListener(listener: AnalyticsListener) {
        player?.addAnalyticsListener(listener)
    }

    override fun setPlayerListener(listener: PlayerSettings) {
        settings.postValue(listener)
        // A paused player brings the description panel up with the controls.
        controlsState.postValue(
            ControlsState(
                isPlaying = listener.playing,
                isBuffering = listener.buffering,
                showDescription = listener.paused
            )
        )
    }

    override fun trackPlaybackEvent(event: PlaybackEvent) {
        // Nothing is recorded before the first load creates the parameters.
        val data = adBreak ?: return
        data.playbackEvent = event
        // The position is stored in seconds, as bookmarkPosition gives it.
        data.position = bookmarkPosition
        when (event) {
            // START starts tracking only when data is loaded.
            PlaybackEvent.START -> seekSeconds.value?.let { playbackAnalyticsController.startTracking(it) }
            PlaybackEvent.CLOSE, PlaybackEvent.STOP -> playbackAnalyticsController.stopTracking()
            else -> {}
        }
    }

    /**
     * Maps player error codes onto three kinds; for example, TIMEOUT becomes a connection failure,
     * and any code not listed becomes a generic player error.
     */
    override fun setAdsListener(error: PlaybackException) {
        val type = when (error.errorCode) {
            PlaybackErrorCode.GENERIC_NETWORK_ERROR,
            PlaybackErrorCode.HTTP_ERROR,
            PlaybackErrorCode.TIMEOUT -> PlayerException.ErrorType.PLAYER_ERROR_CONNECTION_FAILED
            PlaybackErrorCode.EMPTY_DATA_URI,
            PlaybackErrorCode.MALFORMED_DATA_URI -> PlayerException.ErrorType.PLAYER_ERROR_INVALID_URI
            else -> PlayerException.ErrorType.PLAYER_ERROR
        }
        // postValue, so this may be called from a player thread.
        playerErrors.postValue(PlayerException(type))
    }

    override fun playAd(ad: Ad) {
        // Does nothing before the first load; the duration is truncated to a whole number, so 15.7
        // becomes 15.
        adBreak?.apply {
            adId = ad.adId
            adName = ad.title
            adDuration = ad.duration.toInt()
        }
    }

    override fun resume() {
        // Marks playback ready, then tells observers through resumeEvent.
        playbackReady = true
        resumeEvent.postValue(Unit)
    }

    override fun stop() {
        playerActions.postValue(PlayerAction.Stop)
    }

    override fun release() {
        // Called when the player pauses or ends: the position is kept for the analytics.
        adBreak?.position = bookmarkPosition
    }

    fun trackStart(config: PlayerConfig, playbackType: PlaybackType) {
        // Nothing is tracked before data is loaded; config and playbackType are only logged.
        val data = seekSeconds.value ?: return
        Logger.d("trackStart $playbackType ${config.videoSession}")
        playbackAnalyticsController.startTracking(data)
    }

    /**
     * Stops the tracking and records CLOSE in the analytics parameters.
     */
    fun finishPlayback() {
        playbackAnalyticsController.stopTracking()
        trackPlaybackEvent(PlaybackEvent.CLOSE)
    }

    /**
     * Resets the per-item UI state but not recommendationsRequested, so recommendations are not
     * fetched again until the next item loads.
     */
    fun clearState() {
        handler.removeCallbacks(autoHideControls)
        countdown.value = null
        progressEvent.value = ProgressEvent.NONE
        recommendations.value = emptyList()
        seekActive = false
    }

    /*
     * Controls and panels
     */

    fun setLevel(level: EjectionLevel) {
        // Any visible level restarts the auto-hide timer; HIDDEN leaves a pending timer in place.
        ejectionLevel.value = level
        if (level != EjectionLevel.HIDDEN) postponeAutoHideControls()
    }

    fun showControlsUp() {
        setLevel(EjectionLevel.PLAYBACK_CONTROLS)
    }

    fun isControlsVisible(): Boolean = ejectionLevel.value != EjectionLevel.HIDDEN

    /**
     * True while the track sheet is open or any toolbar is active.
     */
    fun isOverlayShown(): Boolean = trackSheetOpen || activeToolbar != null

    fun postponeAutoHideControls() {
        // Removing first keeps only one pending hide, counted from the latest call.
        handler.removeCallbacks(autoHideControls)
        handler.postDelayed(autoHideControls, AUTO_HIDE_DELAY_MS)
    }

    private fun onAutoHide() {
        // Controls stay while seeking, while paused and while a panel is open over them.
        if (seekActive || trackSheetOpen || !isPlaying()) return
        setLevel(EjectionLevel.HIDDEN)
    }

    fun setActiveToolbar(contentType: ContentType?) {
        activeToolbar = contentType
    }

    /**
     * Returns the active toolbar, which is null when none is open.
     */
    fun firstLoad(): ContentType? = activeToolbar

    fun openTrackSheet() {
        trackSheetOpen = true
        playerActions.value = PlayerAction.ShowSettings
    }

    /**
     * Same as openTrackSheet.
     */
    fun openSettings() {
        openTrackSheet()
    }

    fun hideTrackSheet() {
        trackSheetOpen = false
        playerActions.value = PlayerAction.HideSettings
    }

    fun isTrackSheetOpenNow(): Boolean = trackSheetOpen

    /*
     * Tracks
     */

    fun setCurrentEvent(track: TrackFormat) {
        // Records the chosen track by kind; for subtitles it also shows or hides them, hiding when
        // the empty format is chosen.
        when (track) {
            is AudioTrackFormat -> selectedAudioTrack.value = track
            is TextTrackFormat -> {
                selectedSubtitleTrack.value = track
                playerActions.value =
                    if (track is TextTrackFormat.EmptyTextFormat) PlayerAction.HideSubtitles else PlayerAction.ShowSubtitles
            }
            is DimensionTrackFormat -> selectedVideoTrack.value = track
            else -> {}
        }
    }

    /**
     * Picks the tracks matching the preferred languages, on the io scheduler, hence postValue.
     * Unlike setCurrentEvent, it sends no show or hide subtitle command.
     */
    fun updateTrackLists(audioTracks: List<AudioTrackFormat>, subtitleTracks: List<TextTrackFormat>) {
        audioSubtitlePreferenceUseCase.getPreferredLanguages(
            audioTracks.map { it.language },
            subtitleTracks.map { it.language }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ (audioLang, subtitleLang) ->
                audioTracks.firstOrNull { it.language.equals(audioLang, ignoreCase = true) }
                    ?.let { selectedAudioTrack.postValue(it) }
                // For example, tracks [pl, en] with a preferred "EN" select en, since the match
                // ignores case; with no match, audio keeps its current value while subtitles fall
                // back to the empty format, meaning off.
                selectedSubtitleTrack.postValue(
                    subtitleTracks.firstOrNull {
                        it !is TextTrackFormat.EmptyTextFormat && it.language.equals(subtitleLang, ignoreCase = true)
                    } ?: TextTrackFormat.EmptyTextFormat()
                )
            }, Logger::e)
            .addTo(disposables)
    }

    fun getSelectedAudioTrack(): LiveData<AudioTrackFormat?> = selectedAudioTrack

    fun getSelectedSubtitleTrack(): LiveData<TextTrackFormat?> = selectedSubtitleTrack

    fun getSelectedVideoTrack(): LiveData<DimensionTrackFormat?> = selectedVideoTrack

    fun getAudioButtonVisibleData(): MutableLiveData<Boolean> = audioButtonVisible

    fun getSubtitleButtonVisibleData(): MutableLiveData<Boolean> = subtitleButtonVisible

    fun getSubtitleVisibleData(): LiveData<Boolean> = subtitleVisible

    companion object {
        /**
         * Five seconds of inactivity before the controls hide.
         */
        private const val AUTO_HIDE_DELAY_MS = 5000L
        /**
         * Each forward or backward step moves ten seconds.
         */
        private const val SEEK_STEP_MS = 10_000L
        /**
         * Upper limit of items asked of the recommendations use case.
         */
        private const val MAX_RECOMMENDATIONS = 20
        /**
         * Used when the config gives no next-episode delay.
         */
        private const val DEFAULT_NEXT_EPISODE_COUNTDOWN = 10
    }
}
