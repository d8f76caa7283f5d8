/*
 * Creates and wires the IxdaDorPlayer for OTT playback. Its listeners turn player state changes,
 * fatal errors, buffer positions and analytics callbacks into calls on OttPlaybackController and
 * the ad break analytics. It exposes LiveData for completion, connectivity and loading. initPlayer
 * must run first, because trackingEvent, onPlaybackStateChanged, attachSettingsView and
 * startBookmarkPlayback all rely on the player field, and detachPlayer removes the same listener
 * instances that initPlayer added. When playback ends, the ENDED state leads to
 * onPlaybackCompleted, which posts completedEvents, moves to the next live programme or stops,
 * depending on the product and video type.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.format.TrackFormat
import app.format.TrackFormat.AudioTrackFormat
import app.format.TrackFormat.DimensionTrackFormat
import app.format.TrackFormat.DimensionTrackFormat.AutoDimensionFormat
import app.format.TrackFormat.DimensionTrackFormat.FixedDimensionFormat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.IxdaDorHostConfig
import com.ixdador.player.lib.tracker.AbstractProgressTracker

import app.session.SessionConfig
import app.session.SessionProgramme

import app.tracking.TrackingManager

import hm.TrackingConfig

import app.analytics2.PlaybackEvent

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import com.google.android.exoplayer2.ui.AdViewProvider

import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.domain.interactor.ixdador.product.ProgrammeNeighboursInteractor
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.StreamFormat
import pl.draribex.mobile.tv.ima.helper.ImaHelper
import pl.draribex.mobile.tv.ui.BaseViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackConfigResolver
import pl.draribex.mobile.tv.ui.gui.playback2.model.PlayableConfig
import pl.draribex.mobile.tv.ui.gui.playback2.ott.exo2.bookmark.BookmarkTracker
import pl.draribex.mobile.tv.ui.gui.playback2.ott.settings.TvpPlayerSettingsView
import pl.draribex.mobile.tv.utils.formatTrackLabel

import playback.DetailedPlaybackItem

import player.util.toSeconds

import app.model.programme.Episode
import app.model.programme.ProgrammeInfo
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.model.programme.Vod

import timber.log.Timber

import pl.draribex.mobile.tv.utils.formatAudioLanguage

import player.model.PlayerSettings

import app.player.PlaybackException

import app.player.listener.BufferListener
import app.player.listener.ErrorListener
import app.player.listener.PositionListener
import app.player.listener.TrackListener

import repository.FlagApi

import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackException as PlaybackCompletionException

/**
 * [ViewModel] responsible for providing data for the appropriate views.
 */
class OttPlaybackViewModel(
    app: Application,
    private val ottPlayback: OttPlaybackController,
    private val mediaSupportInfoRepo: FlagApi,
    private val getNextOttProgrammeUseCase: ProgrammeNeighboursInteractor,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val videoPlaybackDelegate: PlaybackConfigResolver,
    private val imaHelper: ImaHelper
) : BaseViewModel(app) {

    /**
     * Set only by initPlayer and null until then. trackingEvent and onPlaybackStateChanged
     * dereference it with !!, so they throw if called before initialization.
     */
    var player: IxdaDorPlayer? = null
        private set
    /**
     * Assigned the same ImaHelper at the end of initPlayer, so detachPlayer releases the helper
     * that was attached to the player.
     */
    private var adsController: ImaHelper? = null
    private var tracker: AbstractProgressTracker? = null
    /**
     * Replaced by startBookmarkPlayback and registered as an analytics listener on the player.
     * clearBookmarkTracker unregisters it and sets it back to null.
     */
    private var bookmarkTracker: BookmarkTracker? = null
    private var settingsShown: Boolean = false
    /**
     * Reset to false by every initPlayer call. Otherwise it changes only through setPlayerReady.
     */
    private var playerReady: Boolean = false

    /**
     * Receives Unit when playback ends with nothing further to play: a trailer, no next programme,
     * no live config for it, or a VOD or episode whose controller reports ready.
     */
    val completedEvents = MutableLiveData<Unit>()
    /**
     * Fed from an io-thread subscription, which is why hasInternetConnection uses postValue.
     */
    val internetConnected = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = ottPlayback.loadingState

    /**
     * Each listener is kept in a field so that detachPlayer can remove the exact instance that
     * initPlayer registered.
     */
    private val cuePointsListener = TrackListener { logCuePoints(it) }
    private val analyticsListener = AnalyticsEventLogger()
    private val manifestListener = PositionListener { logManifestDuration(it) }
    private val errorListener = ErrorListener { onPlaybackError(it) }
    /**
     * Registered as the position-discontinuity listener, but it reacts through buffer updates and
     * publishes the playback position.
     */
    private val seekListener = object : BufferListener {
        override fun onBufferUpdate(bufferPos: Long, playbackPos: Long, state: Int) {
            // Products that are not ProgrammeBase never update currentPosition from here.
            if (ottPlayback.product is ProgrammeBase) {
                // only states 1 to 3 publish the playback position
                if (state in listOf(1, 2, 3)) {
                    // postValue is used because the callback thread is not guaranteed to be the
                    // main thread.
                    ottPlayback.currentPosition.postValue(playbackPos)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the bookmark tracker's subscriptions are disposed here. Player listeners are
        // removed separately, by detachPlayer.
        bookmarkTracker?.clearDisposables()
    }

    /**
     * Releases the ads controller and tracker and removes this view model's listeners from the player.
     */
    fun detachPlayer() {
        // The ads controller is released, the tracker stopped and the bookmark tracker
        // unregistered before the listeners come off. Nothing is removed from the player when it
        // is null.
        adsController?.release()
        tracker?.stop()
        clearBookmarkTracker()
        player?.let {
            it.removeVideoListener(::onPlaybackStateChanged)
            it.removeListener(errorListener)
            it.removePositionDiscontinuityListener(seekListener)
            it.removeTrackListListener(cuePointsListener)
            it.removeAnalyticsListener(analyticsListener)
            it.removePositionListener(manifestListener)
        }
    }

    /**
     * Non-fatal errors are ignored. Fatal ones are passed to the controller and, when an ad break
     * exists, recorded on it with the error code name and sent to analytics.
     */
    private fun onPlaybackError(playbackError: PlaybackException) {
        if (playbackError.isFatal) {
            val errorCodeName = playbackError.errorCode.name
            ottPlayback.setAdsListener(playbackError)
            Timber.d("fatal errorCodeName: $errorCodeName")
            val adBreak = ottPlayback.adBreak
            adBreak?.apply {
                setErrorName(errorCodeName)
                // The media offset is converted with toSeconds and truncated to Int; a null offset
                // becomes 0.
                setErrorCode(playbackError.mediaOffsetMs?.let { it.toSeconds().toInt() } ?: 0)
                analytics()?.trackError(this)
            }
        }
    }

    /**
     * Builds the session config, with a missing category id and a missing logExtra each replaced
     * by an empty string, then hands it to TrackingManager along with the player. The player must
     * already exist, or the !! throws.
     */
    fun trackingEvent(trackingConfig: TrackingConfig, product: DetailedPlaybackItem, logExtra: String?) {
        TrackingManager.getSessionController(
            sessionConfig = SessionConfig(
                source = trackingConfig.sourceId,
                playerVersion = trackingConfig.playerVersion,
                servicePlayerVersion = "114",
                provider = trackingConfig.providerId,
                sourcePageSection = trackingConfig.position?.toString(),
                sourcePageSectionId = trackingConfig.categoryId?.toString(),
                trackingServiceUrl = ottPlayback.playbackData.config.trackingApiConfig?.url,
                sourceSectionProgramme = SessionProgramme(
                    id = product.id,
                    type = trackingConfig.category?.id ?: "",
                    title = product.title,
                    duration = product.duration,
                    logExtra = logExtra ?: ""
                )
            ),
            player = player!!
        )
    }

    /**
     * The ad break is marked COMPLETE with the bookmark position and reported as ended before any
     * branching, so every completion path records it. The COMPLETE event type also makes a later
     * closePlayback skip its close report.
     */
    fun onPlaybackCompleted() {
        val currentProduct = ottPlayback.product
        val playbackType = ottPlayback.playbackData.videoType
        ottPlayback.adBreak?.apply {
            setEventType(PlaybackEvent.COMPLETE)
            setPlaybackTime(ottPlayback.bookmarkPosition)
            analytics()?.trackEnded(this)
        }
        reportPlaybackEvent(PlaybackEvent.COMPLETE)
        when {
            // The trailer check comes first, so a trailer only posts completion even when its
            // product is a Programme.
            playbackType == PlaybackType.TRAILER -> completedEvents.postValue(Unit)
            currentProduct is Programme -> onProgrammeCompleted(currentProduct)
            (currentProduct is Vod || currentProduct is Episode) -> {
                // A VOD or episode posts completion only while the controller reports playback
                // ready. Otherwise playback is stopped and no completion is posted.
                if (ottPlayback.isPlaybackReady()) completedEvents.postValue(Unit)
                else ottPlayback.stop()
            }
            else -> CrashlyticsAnalytics.logMessage(
                "OttPlaybackViewModel - $currentProduct not handled in onPlaybackCompleted",
                PlaybackCompletionException()
            )
        }
    }

    /**
     * Pushes a PlayerSettings snapshot of playing, paused, buffering and audio state for every
     * state first, then performs the per-state actions.
     */
    private fun onPlaybackStateChanged(state: MediaPlayer2.PlaybackState) {
        ottPlayback.setPlayerListener(
            PlayerSettings(
                playing = state == MediaPlayer2.PlaybackState.PLAYING,
                paused = state == MediaPlayer2.PlaybackState.PAUSED,
                playerVolume = player!!.isAudioEnabled(),
                buffering = state == MediaPlayer2.PlaybackState.BUFFERING
            )
        )

        // Matches by name strings, which behaves like enum matching as long as PlaybackState keeps
        // the default enum toString.
        when (state.name) {
            MediaPlayer2.PlaybackState.IDLE.toString() -> { }
            MediaPlayer2.PlaybackState.PLAYING.toString() -> {
                ottPlayback.resume()
                // START is reported only when no ad is playing and the controller's player is not
                // already playing. PLAY is tracked on the not-playing check whether or not an ad
                // is playing.
                if (!ottPlayback.isAdPlaying()) {
                    if (ottPlayback.player?.isPlaying() == false) {
                        ottPlayback.setMuted3(true)
                        reportPlaybackEvent(PlaybackEvent.START)
                    }
                }
                if (ottPlayback.player?.isPlaying() == false) {
                    ottPlayback.trackPlaybackEvent(PlaybackEvent.PLAY)
                }
            }
            MediaPlayer2.PlaybackState.BUFFERING.toString() -> {
                ottPlayback.trackPlaybackEvent(PlaybackEvent.BUFFER)
            }
            MediaPlayer2.PlaybackState.PAUSED.toString() -> {
                ottPlayback.release()
                // PAUSE is tracked only when the controller does not suppress pause events.
                if (!ottPlayback.isPauseEventSuppressed) {
                    ottPlayback.trackPlaybackEvent(PlaybackEvent.PAUSE)
                }
            }
            MediaPlayer2.PlaybackState.ENDED.toString() -> {
                // The controller is released before the completion logic decides what plays next.
                ottPlayback.release()
                onPlaybackCompleted()
            }
        }
    }

    /**
     * Looks up the neighbouring programme on the io scheduler. A null result posts completion,
     * while an error is only logged, so completedEvents is not posted in that case. The
     * subscription joins disposables.
     */
    private fun onProgrammeCompleted(currentProgramme: Programme) {
        getNextOttProgrammeUseCase
            .getNeighbourProgrammes(currentProgramme)
            .subscribeOn(Schedulers.io())
            .subscribe({ programmeResult ->
                val nextProgramme = programmeResult.getOrNull()
                if (nextProgramme != null) {
                    onNextProgrammeReady(nextProgramme)
                } else {
                    completedEvents.postValue(Unit)
                }
            }, Timber::e)
            .addTo(disposables)
    }

    private fun onNextProgrammeReady(nextProgramme: Programme) {
        // Only a PlayableConfig.Config switches playback to the next programme in PlayerMode.LIVE.
        // Every other config result ends playback through completedEvents.
        when (val config = videoPlaybackDelegate.createLiveConfig(nextProgramme)) {
            is PlayableConfig.Config -> {
                ottPlayback.setPlaybackData(
                    config.id, config.type, PlayerMode.LIVE, config.mediaType, config.videoType
                )
            }
            else -> completedEvents.postValue(Unit)
        }
    }

    /**
     * Keeps the highest-bitrate fixed track per height, sorts them by bitrate and puts the first
     * auto track in front. For example, 720p@3M, 720p@5M, 1080p@8M, 480p@1M and auto become [auto,
     * 480@1M, 720@5M, 1080@8M]. Other dimension formats are dropped, and on equal bitrates
     * maxByOrNull keeps the first track.
     */
    private fun prepareTrackList(tracks: List<TrackFormat>): List<TrackFormat> {
        val trackList = ArrayList<TrackFormat>()
        tracks.filterIsInstance<FixedDimensionFormat>()
            .groupBy { it.height }
            .forEach { (_, list) -> list.maxByOrNull { it.bitrate }?.let(trackList::add) }
        if (trackList.size > 1) {
            // The cast holds because only FixedDimensionFormat entries are added before this point.
            trackList.sortWith(compareBy { (it as DimensionTrackFormat).bitrate })
        }
        // Only the first auto track is kept, even if several are present.
        val auto = tracks.firstOrNull { it is AutoDimensionFormat }
        if (auto != null) trackList.add(0, auto as AutoDimensionFormat)
        return trackList
    }

    /**
     * Every call adds another network-state subscription to disposables. initPlayer calls it each
     * time it runs.
     */
    private fun hasInternetConnection() {
        trackNetworkStateUseCase
            .observeNetworkState()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                internetConnected.postValue(it)
            }, Timber::e)
            .addTo(disposables)
    }

    /**
     * Checks sources in priority order. HEVC DASH is chosen only when its URL is not blank and the
     * flag is enabled, then plain DASH, then MP4, and UNKNOWN when none applies. For example, an
     * HEVC URL with the flag off, a blank DASH URL and an MP4 URL give MP4.
     */
    fun selectStreamSource(playbackData: PlaybackDataModel): Pair<StreamFormat, Uri> {
        val dashUrl = playbackData.playList.dashUrl
        val dashHevcUrl = playbackData.playList.dashHevcUrl
        val mp4Url = playbackData.playList.mp4Url
        val format = when {
            dashHevcUrl.isNotBlank() && mediaSupportInfoRepo.isFoodieFlagEnabled() -> StreamFormat.DASH_HEVC to dashHevcUrl
            dashUrl.isNotBlank() -> StreamFormat.DASH to dashUrl
            mp4Url.isNotBlank() -> StreamFormat.MP4 to mp4Url
            else -> StreamFormat.UNKNOWN to ""
        }
        return format.first to Uri.parse(format.second)
    }

    /**
     * Both flags are plain state for the caller. This class resets only playerReady, in
     * initPlayer.
     */
    fun isPlayerReady(): Boolean = playerReady

    fun setPlayerReady(ready: Boolean) {
        playerReady = ready
    }

    fun isSettingsShown(): Boolean = settingsShown

    fun setSettingsShown(isShown: Boolean) {
        settingsShown = isShown
    }

    /**
     * The mapper drops disabled tracks, lists the reduced video tracks first (auto, then ascending
     * bitrate), then every non-dimension track. Audio tracks are labelled by language and all
     * others by formatTrackLabel.
     */
    fun bindTrackSettings(settingsView: TvpPlayerSettingsView, context: Context) {
        settingsView.setTrackFormatItemMapper { tracks ->
            val enabledTracks = tracks.filter { it.enabled }
            val dimensionTracks = prepareTrackList(enabledTracks)
            // Dimension tracks are excluded here because prepareTrackList has already handled
            // them.
            val nonDimensionTracks = enabledTracks.filterNot { it is DimensionTrackFormat }

            val allList = ArrayList<TrackFormat>().apply {
                addAll(dimensionTracks)
                addAll(nonDimensionTracks)
            }

            allList.map { track ->
                when (track) {
                    is AudioTrackFormat -> formatAudioLanguage(track, context) to track
                    else -> track.formatTrackLabel(context) to track
                }
            }
        }
    }

    /**
     * Logs only video-track downstream format changes. A null trackFormat logs 0, and an unknown
     * bitrate logs ExoPlayer's Format.NO_VALUE.
     */
    class AnalyticsEventLogger : AnalyticsListener {
        override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
            if (mediaLoadData.trackType != C.TRACK_TYPE_VIDEO) return

            val bitrate = mediaLoadData.trackFormat?.bitrate ?: 0
            Timber.d("On bitrate changed: $bitrate")
        }
    }

    /**
     * The previous tracker is unregistered first so that two trackers never listen together. If
     * the player is null, the new tracker is stored but not registered.
     */
    fun startBookmarkPlayback(item: ProgrammeInfo, videoType: PlaybackType) {
        clearBookmarkTracker()
        bookmarkTracker = BookmarkTracker(item, videoType).apply {
            player?.addAnalyticsListener(this)
        }
    }

    /**
     * Releases the ads helper, starts observing the network, then builds the player with the IMA
     * ads loader. The activity is cast to AdViewProvider, so an activity that does not implement
     * it throws. The controller receives the player and the listeners are added before the
     * player's own initPlayer runs.
     */
    fun initPlayer(activity: FragmentActivity) {
        imaHelper.release()
        hasInternetConnection()
        IxdaDorPlayer.initialize(IxdaDorHostConfig(listOf("media-one.example", "media-two.example")))
        val player = IxdaDorPlayer(
            context = getApplication(),
            adsLoaderProvider = imaHelper.getAdsLoader(),
            adViewProvider = activity as AdViewProvider
        )
        this.player = player
        playerReady = false
        ottPlayback.setPlayer(player)
        player.apply {
            addVideoListener(this@OttPlaybackViewModel::onPlaybackStateChanged)
            addListener(errorListener)
            addPositionDiscontinuityListener(seekListener)
            addTrackListListener(cuePointsListener)
            addAnalyticsListener(analyticsListener)
            addPositionListener(manifestListener)
            initPlayer()
        }
        // The helper is attached only after the player is initialized, then kept as adsController
        // so that detachPlayer can release it.
        imaHelper.attachPlayer(player)
        adsController = imaHelper
    }

    /**
     * Does nothing when the player is null.
     */
    fun attachSettingsView(settingsView: TvpPlayerSettingsView) {
        player?.let { settingsView.setPlayer(it) }
    }

    /**
     * Does nothing when no tracker is set.
     */
    fun clearBookmarkTracker() {
        bookmarkTracker?.let {
            player?.removeAnalyticsListener(it)
            bookmarkTracker = null
        }
    }

    /**
     * Reports only START, CLOSE and COMPLETE, and only when an ad break exists. For CLOSE, the
     * duration is playbackTime minus bookmarkStart with nulls read as 0; for example, 300 and 120
     * give 180.
     */
    private fun reportPlaybackEvent(event: PlaybackEvent) {
        val data = ottPlayback.adBreak
        data?.let {
            when (event) {
                PlaybackEvent.START -> {
                    analytics()?.trackStart(data)
                }
                PlaybackEvent.CLOSE -> {
                    it.setDuration((it.playbackTime ?: 0) - (it.bookmarkStart ?: 0))
                    analytics()?.trackClose(data)
                }
                PlaybackEvent.COMPLETE -> {
                    analytics()?.trackComplete(data)
                }
                else -> return
            }
        }
    }

    /**
     * With no ad break the eventType is null, so the controller still tracks CLOSE while
     * reportPlaybackEvent does nothing.
     */
    fun closePlayback() {
        if (ottPlayback.adBreak?.eventType != PlaybackEvent.COMPLETE) {
            ottPlayback.trackPlaybackEvent(PlaybackEvent.CLOSE)
            reportPlaybackEvent(PlaybackEvent.CLOSE)
        }
    }

    /**
     * Null when either the host or its analytics controller is null. Every caller uses ?., so
     * tracking is skipped in that case.
     */
    private fun analytics() = ottPlayback.host?.analyticsController

    private fun logCuePoints(cuePoints: List<*>) {
        Timber.d("On IMA ad cue points changed: $cuePoints")
    }

    private fun logManifestDuration(duration: Long) {
        Timber.d("On DASH manifest processed, duration: $duration")
    }
}
