/*
 * Runs OTT video playback on a player held by OttPlaybackViewModel, and drives it from
 * PlaybackViewModel LiveData: actions, selected tracks, ad breaks, errors and connectivity. Each
 * emission of seekSeconds hands the stream, DRM, subtitle and bookmark data to the player, starts
 * a session keep-alive and installs a listener that reports the loaded track lists back to the
 * view models. The player is created in onCreate. The settings view and a system-settings observer
 * are bound in onCreateView, and surface callbacks and observers are wired in onViewCreated.
 * onDestroyView undoes all of it before clearing the binding. The flags language, online and
 * connectionFailed are written by some observers and read by others.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.material.R as MaterialR
import com.ixdador.player.lib.DataSourceDescription
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.dataSourceDescription
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import playback.DetailedPlaybackItem
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackScreenBase
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.EjectionLevel
import pl.draribex.mobile.tv.utils.setVisibleOrGone
import pl.galverex.android.i18n.TranslationManager
import app.slots.AdSlotRegistry
import app.analytics2.PlaybackEvent
import app.databinding.PlaybackOttFragmentBinding
import player.error.PlayerErrorMessages
import player.error.PlayerException
import logging.Logger
import player.model.PlayerAction
import app.format.TrackFormat
import app.format.TrackFormat.AudioTrackFormat
import app.format.TrackFormat.TextTrackFormat

/**
 * Fragment that owns the playback surface and subtitle view while the player itself lives in
 * settingsViewModel.
 */
class OttPlaybackFragment : PlaybackScreenBase() {

    companion object {
        fun newInstance(): OttPlaybackFragment {
            Logger.d("newInstance()")
            return OttPlaybackFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so observers and posted work reach
     * views through safe calls.
     */
    private var binding: PlaybackOttFragmentBinding? = null
    /**
     * Optional outside listener that gets each surface event before the player is updated; only
     * this class can assign it.
     */
    var surfaceCallback: SurfaceHolder.Callback? = null
        private set

    /**
     * Last subtitle language chosen in the settings view or seen on the selected subtitle track;
     * observeSubtitleEnabled falls back to "pl" when it is empty.
     */
    private var language = ""
    /**
     * 1 after surfaceCreated and 0 after surfaceDestroyed, set through setSurfaceState.
     */
    private var surfaceState = 0

    /**
     * True while the retry loop waits for the network after a connection error; it is ORed into
     * the loading state so the spinner stays up even if the player reports it is not loading.
     */
    private var connectionFailed = false
    /**
     * Set in onStart and cleared in onDestroy, so a second onStart on the same instance finishes
     * the activity.
     */
    private var started = false
    /**
     * True until the first HideSettings, so that hide runs with a 0 ms fade and every later hide
     * runs with 200 ms.
     */
    private var animate = true
    /**
     * Mirrors settingsViewModel.internetConnected and is polled once per second by the connection
     * retry loop.
     */
    private var online = true

    /**
     * Scoped to the activity, so other screens share this playback state; it is also passed twice
     * as the settings view model's parameters.
     */
    private val playerViewModel by sharedViewModel<PlaybackViewModel>()
    private val settingsViewModel by viewModel<OttPlaybackViewModel>(parameters = {
        parametersOf(playerViewModel, playerViewModel)
    })

    override fun onAttach(context: Context) {
        Logger.d("onAttach()")
        super.onAttach(context)
        // Observed with the fragment, not the view, as owner, so a completion finishes the
        // activity even while no view exists.
        settingsViewModel.completedEvents.observe(this, {
            activity?.finish()
        })
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("onCreate()")
        super.onCreate(savedInstanceState)
        // Creates the player before any view exists, so onCreateView and onViewCreated can bind to
        // it.
        setupUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("onCreateView()")
        binding = PlaybackOttFragmentBinding.inflate(inflater, container, false)
        binding?.settingsButton?.setOnClickListener { playerViewModel.openTrackSheet() }
        settingsViewModel.attachSettingsView(binding!!.playbackSettingsView)

        // Forwards the chosen track as the current event and remembers its language only when it
        // is a labeled text format.
        binding?.playbackSettingsView?.setOnTrackItemClickCallback {
            playerViewModel.setCurrentEvent(it)
            if (it is TextTrackFormat.LabeledTextFormat) language = it.language
        }

        // Bind track selectors
        settingsViewModel.bindTrackSettings(binding!!.playbackSettingsView, requireContext())

        // Watches every Settings.System entry, descendants included; onDestroyView unregisters it,
        // so the two calls stay paired per view.
        requireContext().contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, settingsObserver
        )

        return binding!!.root
    }

    override fun onDestroy() {
        Logger.d("onDestroy()")
        super.onDestroy()
        started = false
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView()")

        // Teardown runs before binding is cleared because detaching subtitles needs the subtitle
        // view.
        requireContext().contentResolver.unregisterContentObserver(settingsObserver)
        binding?.subtitleView?.let { detachSubtitles(it) }

        settingsViewModel.detachPlayer()

        // The player is detached from the view model before reset, so the view model no longer
        // holds it while it is being reset.
        player?.let {
            playerViewModel.removeMetadataListener(it)
            playerViewModel.setPlayer(null)
            it.reset()
        }
        settingsViewModel.clearBookmarkTracker()
        AdSlotRegistry.register(null)
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        Logger.d("onPause()")
        // Stops here only when the activity is finishing; in every other case onStop does the
        // stopping.
        if (activity?.isFinishing == true) {
            player?.stop()
        }
        super.onPause()
    }

    override fun onResume() {
        Logger.d("onResume()")
        super.onResume()
    }

    override fun onStart() {
        Logger.d("onStart()")
        super.onStart()
        // A second start means the user came back after onStop had already stopped the player, so
        // the activity is closed instead of resuming.
        if (started) {
            Logger.d("finish playback activity (workaround)")
            activity?.finish()
        }
        started = true
    }

    override fun onStop() {
        Logger.d("onStop()")
        super.onStop()
        // The keep-alive ends with each stop and is restarted by updatePlaybackData on the next
        // playback data.
        player?.stop()
        VideoSessionKeepAlive.stopKeepAlive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("onViewCreated()")
        // Each callback forwards to surfaceCallback first, then updates surfaceState, then hands
        // the holder to the player; on destroy it passes null so the player stops drawing to the
        // released surface.
        binding?.videoSurface?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                surfaceCallback?.surfaceChanged(holder, format, width, height)
                player?.setSurfaceHolder(holder)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceCallback?.surfaceCreated(holder)
                setSurfaceState(1)
                player?.setSurfaceHolder(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceCallback?.surfaceDestroyed(holder)
                setSurfaceState(0)
                player?.setSurfaceHolder(null)
            }
        })
        // Observers are registered before super.onViewCreated, on viewLifecycleOwner so they end
        // with this view.
        loadData()
        applySubtitleStyle()
        observeSubtitleEnabled()
        observeSettingsPanelVisibility()
        observeSettingsVisibility()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadData() {
        Logger.d("loadData()")
        // Each non-null PlaybackDataModel from seekSeconds starts a new playback through
        // updatePlaybackData.
        val playbackData = playerViewModel.seekSeconds
        playbackData.observe(viewLifecycleOwner, this::updatePlaybackData)
        playerViewModel.getLoadingStateData().observe(viewLifecycleOwner) {
            binding?.loadingProgress?.isVisible = it or connectionFailed
        }
        playerViewModel.getPlayerErrorData().observe(viewLifecycleOwner) { error ->
            if (error.type == PlayerException.ErrorType.PLAYER_ERROR_CONNECTION_FAILED) {
                connectionFailed = true
                binding?.loadingProgress?.isVisible = true
                // Waits up to 30 seconds for the connection to come back before showing the error
                lifecycleScope.launch {
                    // Checks online once per second for 30 rounds. If online is already true at
                    // the first check, it re-prepares at once. If online turns true at the third
                    // check, about 2 s pass, the spinner is cleared, prepare() reloads the source
                    // and the loop breaks.
                    for (attempt in 0 until 30) {
                        if (online) {
                            connectionFailed = false
                            binding?.loadingProgress?.isVisible = false
                            player?.prepare()
                            break
                        }
                        delay(1000L)
                    }
                    // Reached after a break only when online, so the error dialog shows only when
                    // all 30 checks failed.
                    if (!online) showError(error)
                }
            } else {
                showError(error)
            }
        }
        // Play maps to the PLAYBACK_CONTROLS level and Pause to DESCRIPTION_OTT, and
        // TogglePlayPause picks between them from the player's current state.
        playerViewModel.getPlayerActionLiveData().observe(viewLifecycleOwner) { action ->
            when (action) {
                is PlayerAction.Play -> {
                    player?.play()
                    playerViewModel.setLevel(EjectionLevel.PLAYBACK_CONTROLS)
                }
                is PlayerAction.Pause -> {
                    player?.pause()
                    playerViewModel.setLevel(EjectionLevel.DESCRIPTION_OTT)
                }
                is PlayerAction.SeekTo -> {
                    player?.seekTo(action.seekPositionInMs)
                }
                is PlayerAction.TogglePlayPause -> {
                    if (player?.isPlaying()!!) {
                        player?.pause()
                        playerViewModel.setLevel(EjectionLevel.DESCRIPTION_OTT)
                    } else {
                        player?.play()
                        playerViewModel.setLevel(EjectionLevel.PLAYBACK_CONTROLS)
                    }
                }
                is PlayerAction.ShowSettings -> {
                    // The container is made visible and focused first, then fades to alpha 1 over
                    // 200 ms after a start delay equal to the Material long_1 motion duration.
                    binding?.let { binding ->
                        binding.playbackSettingsContainer.setVisibleOrGone(true)
                        binding.playbackSettingsContainer.requestFocus()
                        val animator = binding.playbackSettingsContainer.animate().alpha(1f)
                        animator.setStartDelay(
                            resources.getInteger(MaterialR.integer.material_motion_duration_long_1).toLong()
                        )
                        animator.setDuration(200L)
                        animator.start()
                    }
                }
                is PlayerAction.HideSettings -> {
                    binding?.playbackSettingsContainer?.animate()?.alpha(0f)?.let {
                        it.setDuration(if (animate) 0L else 200L)
                        it.start()
                    }
                    binding?.playbackSettingsContainer?.setVisibleOrGone(false)
                    animate = false
                }
                is PlayerAction.ShowSubtitles -> {
                    binding?.subtitleView?.let { attachSubtitles(it) }
                }
                is PlayerAction.HideSubtitles -> {
                    binding?.subtitleView?.let { detachSubtitles(it) }
                }
                // Subtitles are cleared by selecting EmptyTextFormat unless already empty, while
                // the view model's selected subtitle track stays unchanged for Resume.
                PlayerAction.Suspend -> {
                    player?.let {
                        if (playerViewModel.getSelectedSubtitleTrack().value !is TextTrackFormat.EmptyTextFormat) {
                            it.selectTrack(TextTrackFormat.EmptyTextFormat())
                        }
                        it.pause()
                    }
                }
                // Playback restarts at once, but the subtitle track is restored only after 1 s and
                // only outside an ad break, matching the isAdBreak observer that keeps subtitles
                // empty during ads.
                PlayerAction.Resume -> {
                    lifecycleScope.launch {
                        delay(1000L)
                        if (playerViewModel.isAdBreak().value != true) {
                            playerViewModel.getSelectedSubtitleTrack().value?.let { player?.selectTrack(it) }
                        }
                    }
                    player?.play()
                }
                PlayerAction.Stop -> player?.stop()
                else -> {}
            }
        }
        // Each track observer selects only tracks not already marked selected, so the player is
        // not asked again for what it already plays.
        playerViewModel.getSelectedAudioTrack().observe(viewLifecycleOwner) { track ->
            track?.let {
                if (!it.isSelected) player?.selectTrack(it)
            }
        }
        playerViewModel.getSelectedSubtitleTrack().observe(viewLifecycleOwner) { track ->
            track?.let {
                // The language is recorded even when the track is already selected.
                language = it.language
                if (!it.isSelected) player?.selectTrack(it)
            }
        }
        playerViewModel.getSelectedVideoTrack().observe(viewLifecycleOwner) { track ->
            track?.let {
                if (!it.isSelected) player?.selectTrack(it)
            }
        }
        // During an ad break the controls and the track sheet are hidden and subtitles switch to
        // EmptyTextFormat; when the break ends, the view model's selected subtitle track is
        // selected again.
        playerViewModel.isAdBreak().observe(viewLifecycleOwner) { isAdBreak ->
            if (isAdBreak) {
                playerViewModel.setLevel(EjectionLevel.HIDDEN)
                playerViewModel.hideTrackSheet()
            }
            playerViewModel.getSelectedSubtitleTrack().value?.let {
                player?.selectTrack(if (isAdBreak) TextTrackFormat.EmptyTextFormat() else it)
            }
        }
        settingsViewModel.internetConnected.observe(viewLifecycleOwner) { isOnline ->
            online = isOnline
        }
    }

    /**
     * The message pair's first and second values go to the dialog in that order, and the dialog
     * closes the activity.
     */
    private fun showError(playerException: PlayerException) {
        val messages = PlayerErrorMessages.toErrorMessage(playerException)
        ModalDialogFragment.showPlayerErrorDialog(
            requireActivity(), messages.first, messages.second, closeActivity = true
        )
    }

    private fun updatePlaybackData(playbackData: PlaybackDataModel?) {
        Logger.d("VVV updatePlaybackData $playbackData")
        // Null emissions are ignored.
        playbackData ?: return
        // onVideoSessionExpired is called if the video session expires during playback.
        VideoSessionKeepAlive.startKeepAlive2(
            playbackData.config.videoSession,
            this::onVideoSessionExpired
        )
        // The URI chosen here is reported to tracking; startPlayback makes its own
        // selectStreamSource call.
        val (sourceStreamFormat, sourceStreamUri) = settingsViewModel.selectStreamSource(playbackData)

        startPlayback(playbackData)

        Logger.d("tracking config: ${playbackData.config.trackingConfig}")
        playbackData.config.trackingConfig?.let { config ->
            val playbackItem = playbackData.product as DetailedPlaybackItem
            settingsViewModel.trackingEvent(config, playbackItem, sourceStreamUri?.toString())
        }
        settingsViewModel.setSettingsShown(false)
        // The track-format listener is installed once per view model; if no player exists yet,
        // ready stays false and the next emission tries again.
        if (!settingsViewModel.isPlayerReady()) {
            val ready = requestTrackFormats()
            settingsViewModel.setPlayerReady(ready)
        }
        playerViewModel.setMuted3(true)
    }

    /**
     * Builds the Widevine data source from the playlist, DRM headers, DVR window and ad tag, then
     * starts bookmark tracking for the current item.
     */
    private fun startPlayback(playbackData: PlaybackDataModel) {
        val (sourceStreamFormat, sourceStreamUri) = settingsViewModel.selectStreamSource(playbackData)

        player?.setDataSource(
            dataSourceDescription {
                sourceUri = sourceStreamUri
                drmUri = Uri.parse(playbackData.playList.drmUrl)
                timeshiftDvrWindow = playbackData.config.dvrWindow
                drmScheme = DataSourceDescription.DrmScheme.WIDEVINE
                drmLicenseRequestHeaders = playbackData.drmHeaders
                adTagUri = playbackData.vmapUri
                if (playbackData.playList.subtitles.isNotEmpty()) {
                    // Keys are turned into display labels, so "en" becomes the translation of
                    // PLAYER_I18N_LANG_en; if two keys translate to the same label, toMap keeps
                    // the later URI.
                    subtitles = (
                        playbackData.playList.subtitles.map {
                            TranslationManager.getTranslation("PLAYER_I18N_LANG_" + it.key) to
                                Uri.parse(it.value)
                        }.toMap()
                    )
                    mimeType = DataSourceDescription.SubtitleFormat.TTML
                }
            },

            startPosition = if (playerViewModel.isBookmarkEnabled()) {
                // The bookmark is stored in seconds, so 95 becomes 95000 ms; null lets the player
                // use its own start position.
                playbackData.bookmarkStartTime * 1000L
            } else null
        )
        // getCurrentItem must be non-null here or the !! throws.
        settingsViewModel.startBookmarkPlayback(playerViewModel.getCurrentItem()!!, playbackData.videoType)

        // Values are logged only; the player has already received them.
        val newUri = sourceStreamUri
        val newDrmScheme = Uri.parse(playbackData.playList.drmUrl)
        Logger.d("Source: $newUri $newDrmScheme")
        Logger.d("Source drm headers: ${playbackData.drmHeaders.keys}")
    }

    fun setSurfaceState(state: Int) {
        surfaceState = state
    }



    /**
     * Initial setup
     */

    private fun setupUi() {
        Logger.d("setupUi()")
        // The player getter reads settingsViewModel.player, so attachPlayer runs only if
        // initPlayer produced one.
        settingsViewModel.initPlayer(requireActivity())
        player?.let { playerViewModel.attachPlayer(it) }
    }

    private fun applySubtitleStyle() {
        // White text on transparent background and window, with a black drop-shadow edge and the
        // default typeface.
        binding?.subtitleView?.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                Color.BLACK,
                Typeface.DEFAULT
            )
        )
        // Subtitles are attached by default once the view exists.
        binding?.subtitleView?.let { attachSubtitles(it) }
    }



    // Reports system setting changes (such as volume) to the player view model
    private val settingsObserver = object : ContentObserver(Handler()) {
        // Every change under Settings.System is reported as CHANGE_VOL, whichever setting changed.
        override fun onChange(selfChange: Boolean) {
            playerViewModel.onPlayerEvent(PlaybackEvent.CHANGE_VOL)
        }
    }

    private fun observeSettingsVisibility() {
        // The audio button visibility is written by onTrackFormatsLoaded.
        playerViewModel.getAudioButtonVisibleData().observe(viewLifecycleOwner) { shouldShow ->
            binding?.playbackSettingsView?.setAudioButtonVisible(shouldShow)
        }
    }

    private fun observeSettingsPanelVisibility() {
        // The subtitle button visibility is written by onTrackFormatsLoaded.
        playerViewModel.getSubtitleButtonVisibleData().observe(viewLifecycleOwner) { shouldShow ->
            binding?.playbackSettingsView?.setSubtitlesButtonVisible(shouldShow)
        }
    }

    private fun observeSubtitleEnabled() {
        // Turning subtitles on requests a labeled format with no id and the remembered language,
        // or "pl" if none; turning them off requests EmptyTextFormat.
        playerViewModel.getSubtitleVisibleData().observe(viewLifecycleOwner) {
            playerViewModel.setCurrentEvent(
                if (it) TextTrackFormat.LabeledTextFormat(
                    null,
                    language.ifEmpty { "pl" }
                ) else TextTrackFormat.EmptyTextFormat()
            )
        }
    }

    /**
     * Read from the view model on every access, so it is null until initPlayer has produced a
     * player.
     */
    private val player: IxdaDorPlayer?
        get() = settingsViewModel.player

    private fun attachSubtitles(subtitleView: SubtitleView) {
        // Clearing first keeps repeated calls from applySubtitleStyle and ShowSubtitles from
        // attaching the same view twice.
        player?.clearSubtitleView(subtitleView)
        player?.setSubtitleView(subtitleView)
        subtitleView.setVisibleOrGone(true)
    }

    private fun detachSubtitles(subtitleView: SubtitleView) {
        player?.clearSubtitleView(subtitleView)
        subtitleView.setVisibleOrGone(false)
    }

    private fun onVideoSessionExpired(throwable: Throwable) {
        // Posted to the root view so the dialog and stop run on the UI thread; if the view is
        // gone, nothing runs.
        binding?.root?.post {
            playerViewModel.hideTrackSheet()
            ModalDialogFragment.showVideoSessionExpiredDialog(activity)
            player?.stop()
        }
    }

    private fun requestTrackFormats(): Boolean {
        // Returns false when there is no player, which leaves settingsViewModel not ready.
        val targetPlayer = player ?: return false
        targetPlayer.setEventListener { trackFormats -> onTrackFormatsLoaded(targetPlayer, trackFormats) }
        return true
    }

    private fun onTrackFormatsLoaded(
        player: MediaPlayer2,
        trackFormats: List<TrackFormat>
    ) {
        // Track reports during ad playback are ignored.
        if (playerViewModel.isAdPlaying()) return

        // Only enabled tracks count, and audio tracks without a language are dropped. With 2 audio
        // tracks and 1 subtitle track, the audio button shows and the subtitle button hides.
        val tracks = trackFormats.filter(TrackFormat::enabled)
        val audioTracks = tracks.filterIsInstance<AudioTrackFormat>()
            .filter { it.language.isNotEmpty() }

        val subtitleTracks = tracks.filterIsInstance<TextTrackFormat>()

        playerViewModel.getSubtitleButtonVisibleData().value = subtitleTracks.size > 1
        playerViewModel.getAudioButtonVisibleData().value = audioTracks.size > 1
        // Button visibility updates on every report, but track lists are pushed only once per
        // playback data: settingsShown is reset by updatePlaybackData and set here.
        if (settingsViewModel.isSettingsShown()) return

        playerViewModel.updateTrackLists(audioTracks, subtitleTracks)
        settingsViewModel.setSettingsShown(true)
    }
}
