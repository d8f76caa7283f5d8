/*
 * Wraps one ExoPlayer instance behind the MediaPlayer2 interface and ties its creation and release
 * to an Android lifecycle. initPlayer builds the player with a custom codec selector, load control
 * and listeners. setDataSource then turns a DataSourceDescription into a MediaSource (DASH, HLS or
 * progressive, with optional DRM, ads and sideloaded subtitles) and prepares it. Player callbacks
 * are mapped into this class's own playback state and DVR window list and fanned out to listener
 * sets, which release clears together with the player. The companion's keyword list, set through
 * initialize, decides which source URLs get their dvr or startTime query parameters rewritten.
 */
package com.ixdador.player.lib

import ads.AdsLoaderProvider
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.SurfaceHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.ixdador.player.lib.tracker.PlaybackTracker
import com.ixdador.player.lib.tracker.TrackerEvent
import app.player.RetryPolicy
import app.player.PlaybackException
import app.player.PlaybackErrorListener
import app.player.PlaybackErrorCode
import extensions.removeQueryParameters
import app.player.listener.TrackListener
import app.player.listener.PositionListener
import app.player.listener.ErrorListener
import app.player.listener.PlayWhenReadyListener
import app.player.listener.BufferListener
import app.player.listener.AdListener
import app.player.listener.QualityListener
import app.player.listener.VolumeListener
import manifest.CustomDashManifestParser
import time.toUnixTimestamp
import app.format.TrackFormat
import app.format.TrackFormatsProvider
import utils.DrmSchemeMapper
import logging.Logger
import utils.MimeTypeResolver
import utils.StreamFormatResolver
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * The default user agent is built from the application context and a fixed app name, and is sent
 * on DRM license requests. The dataSourceFactory feeds every media source factory built here,
 * including the one for sideloaded subtitles.
 */
class IxdaDorPlayer(
    private val context: Context,
    private val adsLoaderProvider: AdsLoaderProvider? = null,
    private var adViewProvider: AdViewProvider? = null,
    private val userAgent: String = Util.getUserAgent(context.applicationContext, USER_AGENT_APP_NAME),
    private val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
) : MediaPlayer2, LifecycleObserver {

    /**
     * Passed to initializationListener: PLAYER_CREATED as the last step of initPlayer, and
     * PLAYER_RELEASE in release just before the player is released.
     */
    enum class PlayerLifecycleEvent {
        PLAYER_CREATED,
        PLAYER_RELEASE
    }


    companion object {
        /**
         * Keywords of source URLs for which the dvr/startTime query string values are applied.
         * All keywords are compared in a case insensitive manner.
         */
        private var bypassUrlKeywords: List<String>? = null

        private const val TAG = "IxdaDorPlayer"

        private const val USER_AGENT_APP_NAME = "red-galaxy-player"

        /**
         * Replaces the keyword list for all instances; only URIs rewritten after the call see the
         * new list.
         */
        fun initialize(config: IxdaDorHostConfig) {
            bypassUrlKeywords = config.ixdaDorHosts
        }
    }

    /**
     * Created in initPlayer. buildMediaSource dereferences it with !! when it wraps a source with
     * ads, so initPlayer must run before setDataSource is given an ad tag.
     */
    private var mediaSourceFactory: DefaultMediaSourceFactory? = null
    /**
     * Null before initPlayer and after release. Most public methods use safe calls on it and
     * silently do nothing, or return null, while it is null.
     */
    private var currentExoPlayer: ExoPlayer? = null
    /**
     * Last source built by setDataSource; analyticsListener checks whether it is a DashMediaSource
     * before replacing its manifest URI.
     */
    private var mediaSource: MediaSource? = null
    /**
     * Optional: every call site checks isInitialized first, so leaving it unset only skips the
     * lifecycle notifications.
     */
    lateinit var initializationListener: (PlayerLifecycleEvent) -> Unit
    /**
     * Must be true for isLiveDashManifestLoad to trigger a manifest URI replacement.
     */
    var isLive: Boolean = false
        private set
    /**
     * The listener collections are sets, so registering the same listener twice delivers each
     * event once. release empties all of them, so callers must register again after a lifecycle
     * restart recreates the player.
     */
    private val playerStateListeners = mutableSetOf<AdListener>()
    private val playWhenReadyListeners = mutableSetOf<PlayWhenReadyListener>()
    private val errorListeners = mutableSetOf<ErrorListener>()
    private val tracksListeners = mutableSetOf<QualityListener>()
    private val volumeListeners = mutableSetOf<VolumeListener>()
    private val playerPositionListeners = mutableSetOf<BufferListener>()
    private val analyticsEventListeners =
        mutableSetOf<PlaybackTracker>()
    private val dvrUpdateListeners = mutableSetOf<PositionListener>()
    private val availablePeriodsChangeListeners = mutableSetOf<TrackListener>()
    private val subtitleViews = mutableSetOf<SubtitleView>()
    /**
     * Volume saved by setAudioEnabled(false) and restored by setAudioEnabled(true). It starts at
     * 1f, so unmuting before any mute sets full volume.
     */
    private var volumeCache = 1f
    /**
     * Created once per instance and handed to every player that initPlayer builds, so parameters
     * set by setVideoTrack and setAudioTrack survive a release and re-init.
     */
    private val trackSelector = DefaultTrackSelector(context)
    /**
     * When false, createExoMediaDrm asks each new framework MediaDrm for the L3 security level.
     */
    var isHardwareDecodingAllowed = true
        private set
    /**
     * When true, the codec selector in initPlayer appends non-secure decoders after the secure
     * ones for content that needs a secure decoder.
     */
    var allowInsecureDecoderFallback = true
        private set
    /**
     * Changed only through setPlayerState, which notifies AdListeners only when the value actually
     * changes.
     */
    private var playerState =
        MediaPlayer2.PlaybackState.IDLE
    /**
     * Last list of ad group times, in seconds, reported to TrackListeners; kept so that identical
     * lists are not reported twice.
     */
    private var availableDvrWindows: List<Int> = emptyList()
    /**
     * Registered on each new player in initPlayer.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            // Reload a live DASH manifest from the initial URI.
            if (isLiveDashManifestLoad(mediaLoadData)) {
                // Copied to a local so the is-check below can smart-cast it; the mutable property
                // itself cannot be smart-cast.
                val mediaSource = this@IxdaDorPlayer.mediaSource
                if (mediaSource is DashMediaSource) {
                    // The !! holds because isLiveDashManifestLoad has just required
                    // getInitialUri() to be non-null.
                    val initialUri = getInitialUri()!!
                    // Later manifest refreshes load from the media item's URI rather than from any
                    // location a previous manifest pointed to.
                    mediaSource.replaceManifestUri(initialUri)
                }
            }
        }
    }

    /**
     * Added to each player in initPlayer and removed in release before the player is released.
     */
    private val playerEventsListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Unknown state values return early, so playerState and its listeners are left
            // untouched.
            val newState = when (playbackState) {
                Player.STATE_IDLE -> MediaPlayer2.PlaybackState.IDLE
                Player.STATE_BUFFERING -> MediaPlayer2.PlaybackState.BUFFERING
                // READY is split by playWhenReady: READY with playWhenReady false becomes PAUSED,
                // with true it becomes PLAYING.
                Player.STATE_READY -> if (currentExoPlayer!!.playWhenReady) MediaPlayer2.PlaybackState.PLAYING else MediaPlayer2.PlaybackState.PAUSED
                Player.STATE_ENDED -> MediaPlayer2.PlaybackState.ENDED
                else -> return
            }
            // Repeated callbacks with the same mapped state, such as two BUFFERING reports,
            // produce a single notification because setPlayerState ignores unchanged values.
            setPlayerState(newState)
        }

        override fun onCues(cueGroup: CueGroup) {
            // Every registered SubtitleView gets the same cue list; a view added later shows
            // nothing until the next cue change.
            subtitleViews.forEach { subtitleLayout ->
                subtitleLayout.setCues(cueGroup.cues)
            }
        }

        // The state is only recomputed while the player is already READY. During buffering, the
        // later READY transition in onPlaybackStateChanged picks PLAYING or PAUSED instead.
        // PlayWhenReady listeners are notified in every case.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            val currentBox = currentExoPlayer!!

            if (currentBox.playbackState == Player.STATE_READY) {

                val newState = if (playWhenReady) {
                    for (listener in analyticsEventListeners) {
                        currentTrackerEvent()
                    }
                    MediaPlayer2.PlaybackState.PLAYING
                } else {
                    for (listener in analyticsEventListeners) {
                        currentTrackerEvent()
                    }
                    MediaPlayer2.PlaybackState.PAUSED
                }
                setPlayerState(newState)
            }

            for (listener in playWhenReadyListeners) {
                listener.onPlayWhenReadyChanged(playWhenReady)
            }
        }

        // BufferListeners receive the old and new positions in milliseconds together with
        // ExoPlayer's discontinuity reason code.
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                for (listener in analyticsEventListeners) {
                    currentTrackerEvent()
                }
            }
            for (listener in playerPositionListeners) {
                listener.onBufferUpdate(
                    oldPosition.positionMs,
                    newPosition.positionMs,
                    reason
                )
            }
        }

        // Returns early on an empty timeline or a period index of -1, so no DVR window list is
        // computed without a current period.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (timeline.isEmpty || currentExoPlayer?.currentPeriodIndex == -1) {
                return
            }
            // A fresh Period is filled for the current period index so its ad group times can be
            // read. For example, a group at 90,500,000 µs becomes 90, because the integer division
            // truncates.
            timeline.getPeriod(
                currentExoPlayer!!.currentPeriodIndex,
                Timeline.Period()
            ).apply {
                // Ad group times in seconds; -1 marks a group at the end of the source.
                val dvrWindows = (0 until this.adGroupCount).map { adGroupIndex ->
                    if (this.getAdGroupTimeUs(adGroupIndex) == Long.MIN_VALUE) {
                        -1
                    } else {
                        (this.getAdGroupTimeUs(adGroupIndex) / 1000000).toInt()
                    }
                }
                // Only a list that differs from the last one reaches the TrackListeners.
                updateAvailableDvrWindows(dvrWindows)
            }
        }
    }

    /**
     * Reused by getCurrentWindow to avoid allocating on every call. The returned object is this
     * shared instance, so its fields change on the next call.
     */
    private val window = Timeline.Window()

    private fun currentTrackerEvent(): TrackerEvent? = null

    /**
     * Selects a factory per container format, and every factory reads through dataSourceFactory.
     * DASH and HLS also get RetryPolicy as their load error handling policy.
     */
    private fun getMediaSourceFactory(
        type: DataSourceDescription.ContainerFormat,
        description: DataSourceDescription
    ): MediaSource.Factory = when (type) {
        DataSourceDescription.ContainerFormat.MP4 -> ProgressiveMediaSource.Factory(dataSourceFactory)

        DataSourceDescription.ContainerFormat.DASH -> {
            DashMediaSource.Factory(dataSourceFactory)
                .apply {
                    // The live delay pair is applied in exactly one place: when its flag is false
                    // it becomes the DASH fallback target offset here, and when it is true
                    // buildBaseMediaSource puts it on the MediaItem's live configuration instead.
                    description.liveDelay?.let { (targetOffsetMs, isTargetOffset) ->
                        if (!isTargetOffset) {
                            setFallbackTargetLiveOffsetMs(targetOffsetMs)
                        }
                    }
                    // The parser reports a start time through onDashManifestProcessed, which
                    // forwards it to the PositionListeners.
                    setManifestParser(CustomDashManifestParser(null, ::onDashManifestProcessed))
                    setLoadErrorHandlingPolicy(RetryPolicy())
                }
        }

        DataSourceDescription.ContainerFormat.HLS -> {
            HlsMediaSource.Factory(dataSourceFactory)
                .apply {
                    // Lets the HLS source prepare from playlist information without first
                    // downloading media chunks.
                    setAllowChunklessPreparation(true)
                    setLoadErrorHandlingPolicy(RetryPolicy())
                }
        }
    }

    /**
     * Rewrites only URIs that contain a configured keyword, ignoring case, and a dvr window takes
     * precedence over a start date. For example, a matching URI with an old dvr parameter and
     * dvrWindowSeconds 600 loses its dvr and startTime parameters and gains dvr=600000.
     */
    fun getStartTimeOrUpdatedUri(
        sourceUri: Uri,
        dvrWindowSeconds: Long?,
        startDate: Date?,
    ):
            Uri {
        // Read once into a local, because the companion property can be replaced through
        // initialize and a mutable property cannot be smart-cast.
        val bypassedKeywords = bypassUrlKeywords
        val matchingKeywords = bypassedKeywords?.filter {
            sourceUri.toString().contains(it, ignoreCase = true)
        }

        // Only URLs containing one of the configured keywords get their start parameters rewritten.
        if (matchingKeywords == null || matchingKeywords.isEmpty()) {
            return sourceUri
        }

        val parsedStartTime = startDate?.toUnixTimestamp()
        // The window is converted to milliseconds here only so getStartTimeKey can test it for
        // null; the dvr branch below converts the seconds value again.
        val key = getStartTimeKey(
            dvrWindowSeconds?.let { it * 1000 },
            parsedStartTime
        )

        // Both old parameters are removed first, so the result carries exactly one of startTime or
        // dvr.
        if (key == "startTime") {
            val builder = sourceUri.removeQueryParameters("startTime", "dvr")
                .buildUpon()
            builder.appendQueryParameter("startTime", parsedStartTime.toString())
            return builder.build()
        }
        // The !! holds because getStartTimeKey returns "dvr" only when the window is non-null. For
        // example, 600 seconds becomes the string 600000.
        if (key == "dvr") {
            val builder = sourceUri.removeQueryParameters("startTime", "dvr")
                .buildUpon()
            builder.appendQueryParameter(
                "dvr",
                TimeUnit.SECONDS.toMillis(dvrWindowSeconds!!).toString()
            )
            return builder.build()
        }
        // Reached when both the window and the start date are null; any existing query parameters
        // on the URI are kept unchanged.
        return sourceUri
    }

    /**
     * The branch order gives dvr precedence: with both values present the result is "dvr".
     */
    private fun getStartTimeKey(dvrWindowMs: Long?, startTimeMs: Long?): String {
        return when {
            dvrWindowMs != null -> "dvr"
            startTimeMs != null -> "startTime"
            else -> ""
        }
    }

    /**
     * License requests are always sent to the given URI, because forceDefaultLicenseUrl is true,
     * and they carry this player's user agent. Each customData entry becomes a header on every key
     * request, and the scheme is mapped to its UUID through DrmSchemeMapper.
     */
    private fun createDrmSessionManagerCallback(
        uri: Uri,
        contentType: DataSourceDescription.DrmScheme,
        isMultiSession: Boolean,
        customData: Map<String, String>?
    ): DrmSessionManager {
        val sessionManagerCallback = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(DrmSchemeMapper.map(contentType)) { uuid -> createExoMediaDrm(uuid) }
            .setMultiSession(isMultiSession)
            .build(
                HttpMediaDrmCallback(
                    uri.toString(),
                    true,
                    DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                ).apply {
                    customData?.forEach {
                        setKeyRequestProperty(it.key, it.value)
                    }
                })
        return sessionManagerCallback
    }

    /**
     * If the scheme is unsupported, error listeners receive an UNSUPPORTED_DRM error and a
     * DummyExoMediaDrm is returned, so building the session does not throw from here.
     */
    private fun createExoMediaDrm(uuid: UUID): ExoMediaDrm {
        return try {
            FrameworkMediaDrm.newInstance(uuid).apply {
                if (!isHardwareDecodingAllowed) {
                    try {
                        // If the property cannot be set, the failure is only logged and the
                        // MediaDrm keeps its default security level.
                        setPropertyString("securityLevel", "L3")
                    } catch (e: Exception) {
                        Logger.warn(TAG, "Failed to force software decoding")
                    }
                }
            }
        } catch (e: UnsupportedDrmException) {
            onPlaybackError(PlaybackException(PlaybackErrorCode.UNSUPPORTED_DRM, true, cause = e))
            DummyExoMediaDrm()
        }
    }

    /**
     * Resolves the stream format, picks the matching factory, rewrites the URI and builds the
     * MediaItem with DRM, ads, cache and stream-key settings. A DRM session manager is attached
     * only when the description carries a license URI.
     */
    private fun buildBaseMediaSource(description: DataSourceDescription): MediaSource {
        val streamFormat = StreamFormatResolver.resolve(description.sourceUri, description.defaultVideoMimeType)
        val mediaSourceFactory = getMediaSourceFactory(streamFormat, description)
        // The rewritten URI is what the MediaItem stores, so getInitialUri later returns it rather
        // than the description's raw URI.
        val uri = getStartTimeOrUpdatedUri(description.sourceUri, description.timeshiftDvrWindow, description.timeshiftStartTime)
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(DrmSchemeMapper.map(description.drmScheme))
            .setMultiSession(description.drmMultiSession)
            .setKeySetId(description.drmKeySetId)
            .build()
        val adTagUri = description.adTagUri
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(MimeTypeResolver.fromStreamFormat(streamFormat))
            .setDrmConfiguration(drmConfiguration)
            .setAdsConfiguration(if (adTagUri != null) MediaItem.AdsConfiguration.Builder(adTagUri).build() else null)
            .setMediaId(description.mediaId ?: "")
            .setCustomCacheKey(description.customCacheKey)
            .setStreamKeys(description.streamKeys)
        description.liveDelay?.let { (targetOffsetMs, isTargetOffset) ->
            if (isTargetOffset) {
                mediaItemBuilder.setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(targetOffsetMs).build())
            }
        }
        val mediaItem = mediaItemBuilder.build()
        // The provider lambda returns the same session manager for every request made on this
        // factory.
        if (description.drmUri != Uri.EMPTY) {
            val drmSessionManager = createDrmSessionManagerCallback(
                description.drmUri,
                description.drmScheme,
                description.drmMultiSession,
                description.drmLicenseRequestHeaders
            )
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        }
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * Builds one single-sample source per language entry. An explicit subtitle format decides the
     * MIME type, and otherwise it is guessed from each URI. C.TIME_UNSET leaves the duration
     * unknown to the source.
     */
    private fun buildSubtitleSources(
        subtitles: Map<String, Uri>,
        subtitleFormat: DataSourceDescription.SubtitleFormat?
    ): List<MediaSource> =
        subtitles.map { (language, uri) ->
            val mimeType = if (subtitleFormat != null) {
                MimeTypeResolver.fromSubtitleFormat(subtitleFormat)
            } else {
                MimeTypeResolver.fromUri(uri)
            }
            SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.SubtitleConfiguration.Builder(uri).setLanguage(language).setMimeType(mimeType).build(),
                C.TIME_UNSET
            )
        }

    /**
     * Wraps the base source in an AdsMediaSource only when an ad tag, an ads loader and an ad view
     * provider are all present; otherwise the content plays without ads. Sideloaded subtitles are
     * then merged in, with the content source first.
     */
    private fun buildMediaSource(description: DataSourceDescription): MediaSource {
        var mediaSource = buildBaseMediaSource(description)
        val adTagUri = description.adTagUri
        if (adTagUri != null) {
            val adTagDataSpec = DataSpec.Builder()
                .setUri(adTagUri)
                .setHttpRequestHeaders(description.drmLicenseRequestHeaders ?: emptyMap())
                .build()
            // Before initPlayer has run, currentExoPlayer is null here, and the provider receives
            // that null.
            val adsLoader = adsLoaderProvider?.getAdsLoader(currentExoPlayer)
            mediaSource = if (adsLoader != null && adViewProvider != null) {
                AdsMediaSource(
                    mediaSource,
                    adTagDataSpec,
                    adTagUri,
                    mediaSourceFactory!!,
                    adsLoader,
                    adViewProvider!!
                )
            } else {
                mediaSource
            }
        }
        if (description.subtitles.isNotEmpty()) {
            val subtitleSources = buildSubtitleSources(description.subtitles, description.mimeType)
            // Merging combines the content and all subtitle tracks into one timeline, so the
            // subtitles play alongside the main media.
            return MergingMediaSource(mediaSource, *subtitleSources.toTypedArray())
        }
        return mediaSource
    }

    /**
     * All four conditions must hold: the load's data type equals 4, the current source is a
     * DashMediaSource, isLive is true and the current media item has a URI.
     */
    private fun isLiveDashManifestLoad(mediaLoadData: MediaLoadData) = mediaLoadData.dataType == 4
            && mediaSource is DashMediaSource && isLive && getInitialUri() != null

    private fun updateAvailableDvrWindows(dvrWindowValues: List<Int>) {
        // List equality compares element by element, so receiving [30, -1] twice notifies only
        // once.
        if (availableDvrWindows == dvrWindowValues) {
            return
        }
        availableDvrWindows = dvrWindowValues
        for (listener in availablePeriodsChangeListeners) {
            listener.onTracksSelected(dvrWindowValues)
        }
    }

    /**
     * Below API 24 the player is released on pause and recreated on resume. From API 24 this
     * happens on stop and start instead, so the player stays alive while the UI is paused but
     * still visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            release()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            release()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // From API 24, onStart has normally created the player already; this branch only recreates
        // it when release left the field null.
        if (Util.SDK_INT < Build.VERSION_CODES.N || currentExoPlayer == null) {
            initPlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            initPlayer()
        }
    }

    /**
     * Clears every listener set and subtitle view before releasing, so listeners registered before
     * a lifecycle restart receive nothing from the recreated player. PLAYER_RELEASE is sent only
     * when a player exists.
     */
    override fun release() {
        playerStateListeners.clear()
        playWhenReadyListeners.clear()
        errorListeners.clear()
        volumeListeners.clear()
        tracksListeners.clear()
        playerPositionListeners.clear()
        analyticsEventListeners.clear()
        dvrUpdateListeners.clear()
        availablePeriodsChangeListeners.clear()
        subtitleViews.clear()

        // Detaches the ads loader from any player before the player itself goes away.
        adsLoaderProvider?.getAdsLoader(release = true)?.setPlayer(null)
        currentExoPlayer?.let { player ->
            if (::initializationListener.isInitialized) {
                initializationListener(PlayerLifecycleEvent.PLAYER_RELEASE)
            }
            player.removeListener(playerEventsListener)
            player.release()
            // After this, the public methods become no-ops and onResume or onStart can build a new
            // player.
            currentExoPlayer = null
        }
        releaseEventLoggers()
    }

    private fun releaseEventLoggers() {
    }

    fun prepare() {
        currentExoPlayer?.prepare()
    }

    override fun pause() {
        currentExoPlayer?.pause()
    }

    override fun stop() {
        currentExoPlayer?.stop()
    }

    /**
     * Stopping first and then clearing the playlist leaves the player idle and empty until the
     * next setDataSource.
     */
    override fun reset() {
        currentExoPlayer?.stop()
        currentExoPlayer?.clearMediaItems()
    }

    override fun getCurrentPosition(): Long? {
        return currentExoPlayer?.getCurrentPosition()
    }

    override fun getDuration(): Long? {
        // ExoPlayer reports an unknown duration as a negative value, and that value and a missing
        // player both come out as 0. The result is therefore never null despite the nullable type.
        return max(currentExoPlayer?.getDuration() ?: 0L, 0L)
    }

    /**
     * Returns null when there is no player, Unit otherwise; seekTo discards this result.
     */
    private fun seekToPosition(positionMs: Long): Unit? {
        return currentExoPlayer?.seekTo(positionMs)
    }

    override fun seekTo(positionMs: Long) {
        seekToPosition(positionMs)
    }

    fun seekToDefaultPosition() {
        currentExoPlayer?.seekToDefaultPosition()
    }

    fun isPlayWhenReady(): Boolean? = currentExoPlayer?.playWhenReady

    override fun isPlaying(): Boolean? = currentExoPlayer?.isPlaying

    /**
     * Null when there is no player, so callers can tell "no player" from "not buffering".
     */
    override fun isBuffering(): Boolean? = currentExoPlayer?.let { it.playbackState == Player.STATE_BUFFERING }

    override fun setSurfaceHolder(holderSurface: SurfaceHolder?) {
        currentExoPlayer?.setVideoSurfaceHolder(holderSurface)
    }

    /**
     * A speed track sets only the speed. A multiplier of 1.5, for example, plays at 1.5× with the
     * pitch left at its default.
     */
    override fun selectTrack(selectedTrack: TrackFormat) {
        when (selectedTrack) {
            is TrackFormat.DimensionTrackFormat -> setVideoTrack(selectedTrack)
            is TrackFormat.AudioTrackFormat -> setAudioTrack(selectedTrack)
            is TrackFormat.TextTrackFormat -> setTextTrack(selectedTrack)
            is TrackFormat.VideoSpeedTrackFormat -> {
                currentExoPlayer?.setPlaybackParameters(
                    PlaybackParameters(
                        selectedTrack.multiplier
                    )
                )
            }
        }
    }

    /**
     * With an index, the exact track is forced through the same override path used for text
     * tracks, with the audio type. Without one, only the preferred language is set and the
     * selector chooses among matching tracks.
     */
    private fun setAudioTrack(selectedTrack: TrackFormat.AudioTrackFormat) {
        if (selectedTrack.index != null) {
            setTextTrack(selectedTrack, C.TRACK_TYPE_AUDIO)
        } else {
            val parametersBuilder = trackSelector.buildUponParameters()
            parametersBuilder.setPreferredAudioLanguage(selectedTrack.language)
            trackSelector.setParameters(parametersBuilder.build())
        }
    }

    private fun setTextTrack(selectedTrack: TrackFormat.TextTrackFormat) {
        setTextTrack(selectedTrack, C.TRACK_TYPE_TEXT)
    }

    /**
     * Applies to every renderer whose type matches. EmptyTextFormat clears all overrides of that
     * type. Any other format with an index overrides the track at that (group, track) position in
     * that renderer's groups; for example (1, 0) picks the first track of the second group.
     * setOverrideForType replaces any earlier override of the type, so with two matching renderers
     * the last one wins. A null index changes nothing.
     */
    private fun setTextTrack(selectedTrack: TrackFormat, trackType: Int) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        mappedTrackInfo?.let {
            val trackTypeCount = mappedTrackInfo.rendererCount
            for (i in 0 until trackTypeCount) {
                val rendererTrackType = mappedTrackInfo.getRendererType(i)
                if (rendererTrackType == trackType) {
                    when (selectedTrack) {
                        is TrackFormat.TextTrackFormat.EmptyTextFormat -> {
                            currentExoPlayer?.let { player ->
                                player.setTrackSelectionParameters(
                                    player.getTrackSelectionParameters()
                                        .buildUpon()
                                        .clearOverridesOfType(rendererTrackType)
                                        .build()
                                )
                            }
                        }

                        else -> {
                            if (selectedTrack.index != null) {
                                val groupIndex = selectedTrack.index!!.first
                                val trackIndex = selectedTrack.index!!.second
                                currentExoPlayer?.let { player ->
                                    player.setTrackSelectionParameters(
                                        player.getTrackSelectionParameters().buildUpon()
                                            .setOverrideForType(
                                                TrackSelectionOverride(
                                                    mappedTrackInfo
                                                        .getTrackGroups(i)
                                                        .get(groupIndex),
                                                    trackIndex
                                                )
                                            )
                                            .build()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } ?: run {
            // Reached only when the selector has no mapped track info yet, for example before any
            // tracks have been selected.
            Logger.warn(TAG, "Tried to set track when no track selection is active")
        }
    }

    /**
     * Auto lifts the bitrate cap, limits the size to the given maxima, fits the viewport to the
     * physical display and may exceed constraints. A concrete track caps the bitrate and size at
     * that track's values, drops the viewport limit and forces the highest bitrate that fits. For
     * example, a 1280×720 track at 3,000,000 bps allows nothing larger and selects the best track
     * within those limits.
     */
    private fun setVideoTrack(selectedTrack: TrackFormat.DimensionTrackFormat) {
        val parametersBuilder = trackSelector.buildUponParameters()

        when (selectedTrack) {
            is TrackFormat.DimensionTrackFormat.AutoDimensionFormat -> {
                parametersBuilder.setMaxVideoBitrate(Int.MAX_VALUE)
                parametersBuilder.setMaxVideoSize(selectedTrack.maxWidth, selectedTrack.maxHeight)
                parametersBuilder.setViewportSizeToPhysicalDisplaySize(context, true)
            }

            else -> {
                parametersBuilder.setMaxVideoBitrate(selectedTrack.bitrate)
                parametersBuilder.setMaxVideoSize(selectedTrack.width, selectedTrack.height)
                parametersBuilder.clearViewportSizeConstraints()
            }
        }
        parametersBuilder.setExceedVideoConstraintsIfNecessary(selectedTrack is TrackFormat.DimensionTrackFormat.AutoDimensionFormat)
        parametersBuilder.setForceHighestSupportedBitrate(selectedTrack !is TrackFormat.DimensionTrackFormat.AutoDimensionFormat)
        trackSelector.setParameters(parametersBuilder.build())
    }

    // Forwards volume changes of the player to the volume listeners.
    private fun registerVolumeListener() {
        // A new anonymous listener is added for each player built by initPlayer and is released
        // together with that player.
        currentExoPlayer?.addListener(object : Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                for (listener in volumeListeners)
                    listener.onVolumeChanged(volume)
            }
        })
    }

    fun addVolumeListener(listener: VolumeListener) {
        volumeListeners.add(listener)
    }

    fun addPositionDiscontinuityListener(listener: BufferListener) {
        playerPositionListeners.add(listener)
    }

    fun removePositionDiscontinuityListener(listener: BufferListener) {
        playerPositionListeners.remove(listener)
    }

    override fun setEventListener(listener: QualityListener) {
        tracksListeners.add(listener)
    }

    override fun removeEventListener(listener: QualityListener) {
        tracksListeners.remove(listener)
    }

    override fun removeListener(listener: ErrorListener) {
        errorListeners.remove(listener)
    }


    override fun addListener(listener: ErrorListener) {
        errorListeners.add(listener)

    }

    override fun addVideoListener(listener: AdListener) {
        playerStateListeners.add(listener)
    }

    override fun removeVideoListener(listener: AdListener) {
        playerStateListeners.remove(listener)
    }

    override fun setSubtitleView(subtitleView: SubtitleView) {
        subtitleViews.add(subtitleView)
    }

    override fun clearSubtitleView(subtitleView: SubtitleView) {
        subtitleViews.remove(subtitleView)
    }

    fun addTrackListListener(listener: TrackListener) {
        availablePeriodsChangeListeners.add(listener)
    }

    fun removeTrackListListener(listener: TrackListener) {
        availablePeriodsChangeListeners.remove(listener)
    }

    /**
     * Set the volume of the player.
     *
     * @param enabled: Whether the volume should be enabled.
     * If false, the volume will be set to 0. If true, the volume will be set to the previous volume.
     */
    fun setAudioEnabled(enabled: Boolean) {
        // The cache is only touched on mute, so unmuting restores whatever volume was in effect at
        // the last mute.
        currentExoPlayer?.let {
            if (enabled) {
                // Restore the previous volume if the player is unmuted.
                it.setVolume(volumeCache)
            } else {
                // Store the current volume level and mute the player.
                volumeCache = it.getVolume()
                it.setVolume(0f)
            }
        }
    }

    /**
     * Return true if the player is not muted.
     */
    fun isAudioEnabled(): Boolean {
        // With no player the result is true, so callers treat "no player" as not muted.
        return currentExoPlayer?.let { it.getVolume() > 0f } ?: true
    }

    fun getContentPosition(): Long? {
        return currentExoPlayer?.contentPosition
    }

    override fun getBufferedPosition(): Long? {
        // A negative buffered position, or no player, is reported as 0, so the result is never
        // null.
        return max(currentExoPlayer?.bufferedPosition ?: 0L, 0L)
    }

    fun getCurrentLiveOffset(): Long? {
        // Passed through unchanged from ExoPlayer, which reports an unset value when the current
        // item is not live.
        return currentExoPlayer?.let { exoPlayer ->
            exoPlayer.currentLiveOffset
        }
    }

    /**
     * This is the URI after getStartTimeOrUpdatedUri has rewritten it, taken from the media item
     * currently loaded.
     */
    fun getInitialUri(): Uri? {
        return currentExoPlayer?.currentMediaItem?.localConfiguration?.uri
    }

    private fun getCurrentWindow(): Timeline.Window? {
        val timeline = currentExoPlayer?.currentTimeline ?: return null
        val mediaItemIndex = currentExoPlayer?.currentMediaItemIndex ?: return null
        // The bounds check guards against an unset or stale index before filling the shared
        // window.
        return if (mediaItemIndex >= 0 && mediaItemIndex < timeline.windowCount) {
            timeline.getWindow(mediaItemIndex, window)
        } else {
            null
        }
    }

    override fun getLivePositions(): LivePositions? {
        // Positions are absolute wall-clock values built from the window start. For example, a
        // start of 1,000,000, a position of 30,000 and a duration of 60,000 give 1,000,000,
        // 1,030,000 and 1,060,000, followed by the window's current Unix time.
        return getCurrentWindow()?.let { currentWindow ->
            LivePositions(
                currentWindow.windowStartTimeMs,
                (getCurrentPosition() ?: 0L) + currentWindow.windowStartTimeMs,
                currentWindow.windowStartTimeMs + currentWindow.durationMs,
                currentWindow.currentUnixTimeMs
            )
        }
    }

    fun hasCurrentMediaItem(): Boolean {
        return currentExoPlayer?.currentMediaItemIndex != -1
    }

    fun isCurrentMediaItemLive(): Boolean {
        return currentExoPlayer?.isCurrentMediaItemLive ?: false
    }

    override fun play(playWhenReady: Boolean) {
        // Setting playWhenReady while READY triggers onPlayWhenReadyChanged, which updates
        // playerState to PLAYING or PAUSED.
        currentExoPlayer?.setPlayWhenReady(playWhenReady)
    }

    fun addPositionListener(listener: PositionListener) {
        dvrUpdateListeners.add(listener)
    }

    fun removePositionListener(listener: PositionListener) {
        dvrUpdateListeners.remove(listener)
    }

    fun addAnalyticsListener(listener: AnalyticsListener) {
        // Goes straight to the current player and is not stored here, so the listener is lost when
        // a lifecycle restart recreates the player and has to be added again.
        currentExoPlayer?.addAnalyticsListener(listener)
    }

    fun removeAnalyticsListener(
        listener: AnalyticsListener
    ) {
        currentExoPlayer?.removeAnalyticsListener(listener)
    }

    override fun getState(): MediaPlayer2.PlaybackState {
        return playerState
    }

    /**
     * Callback handed to CustomDashManifestParser; every PositionListener receives the start time
     * the parser reports.
     */
    private fun onDashManifestProcessed(startTimeMs: Long) {
        for (listener in dvrUpdateListeners) {
            listener.onPositionChanged(startTimeMs)
        }
    }

    /**
     * Fed by PlaybackErrorListener for player errors and by createExoMediaDrm for unsupported DRM.
     */
    private fun onPlaybackError(playbackError: PlaybackException) {
        for (listener in errorListeners) {
            listener.onError(playbackError)
        }
    }

    private fun setPlayerState(playerState: MediaPlayer2.PlaybackState) {
        // Unchanged values return early, so AdListeners see each transition once.
        if (this.playerState == playerState) {
            return
        }
        this.playerState = playerState

        for (listener in playerStateListeners) {
            listener.onAdEvent(playerState)
        }
    }

    fun initPlayer() {
        // Decoder fallback is enabled, so a decoder that fails to initialise can be replaced by
        // the next one in the selector's list.
        val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            .setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
                // Secure playback may fall back to non-secure decoders when allowed.
                if (requiresSecureDecoder && allowInsecureDecoderFallback) {
                    // Secure decoders come first in the list, so an insecure decoder is used only
                    // when no secure one is available or when one of them fails.
                    val secureDecoders =
                        MediaCodecUtil.getDecoderInfos(mimeType, true, requiresTunnelingDecoder)
                    val insecureDecoders =
                        MediaCodecUtil.getDecoderInfos(mimeType, false, requiresTunnelingDecoder)
                    val codecsList = ArrayList<MediaCodecInfo>()
                    codecsList.addAll(secureDecoders)
                    codecsList.addAll(insecureDecoders)
                    codecsList
                } else {
                    MediaCodecUtil.getDecoderInfos(
                        mimeType, requiresSecureDecoder, requiresTunnelingDecoder
                    )
                }
            }
        // Buffering targets are reached by time, not by the byte budget, so the player keeps
        // loading until its duration targets are met.
        val loadControl = DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(true).build()
        mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // Reuses the shared trackSelector and the process-wide bandwidth meter singleton.
        // Seek-back and seek-forward steps are 2 s and 4 s.
        currentExoPlayer = ExoPlayer.Builder(
            context,
            renderersFactory,
            mediaSourceFactory!!,
            trackSelector,
            loadControl,
            DefaultBandwidthMeter.getSingletonInstance(context),
            DefaultAnalyticsCollector(Clock.DEFAULT)
        ).setSeekBackIncrementMs(2000L).setSeekForwardIncrementMs(4000L)
            .build()
        currentExoPlayer?.addAnalyticsListener(PlaybackErrorListener(::onPlaybackError))
        currentExoPlayer?.addAnalyticsListener(analyticsListener)
        // TrackFormatsProvider builds track format lists from this player and the selector; the
        // callback forwards each list to the QualityListeners.
        currentExoPlayer?.addListener(
            TrackFormatsProvider(currentExoPlayer!!, trackSelector) { trackFormats ->
                for (listener in tracksListeners) {
                    listener.onQualitiesChanged(trackFormats)
                }
            }
        )
        currentExoPlayer?.addListener(playerEventsListener)
        // The ads loader gets the new player before initializationListener runs.
        adsLoaderProvider?.getAdsLoader()?.setPlayer(currentExoPlayer)
        registerVolumeListener()
        // Called last, so the listener sees a fully configured player.
        if (::initializationListener.isInitialized) {
            initializationListener(PlayerLifecycleEvent.PLAYER_CREATED)
        }
    }

    /**
     * Builds the source even when there is no player, but only a live player receives it. The seek
     * is issued before prepare, so loading starts at the requested position. It returns false in
     * every case.
     */
    override fun setDataSource(
        sourceDescription: DataSourceDescription,
        startPosition: Long?,
        autoPlay: Boolean
    ):
            Boolean {
        val mediaSource = buildMediaSource(sourceDescription)
        this.mediaSource = mediaSource
        currentExoPlayer?.setMediaSource(mediaSource)
        startPosition?.let { playbackPositionMs ->
            seekToPosition(playbackPositionMs)
        }
        currentExoPlayer?.prepare()
        return false
    }

    private fun getExoPlayer(): ExoPlayer? {
        return currentExoPlayer
    }

    /**
     * Returns the internal ExoPlayer instance.
     */
    val internalPlayer: ExoPlayer? get() {
        Logger.d(
            TAG, "Getting an internal ExoPlayer's instance is only intended for limited read-only " +
                    "usages such as extended analytics.Altering player state directly via this instance " +
                    "may have unexpected consequences and thus is generally unadvised."
        )
        return getExoPlayer()
    }
}
