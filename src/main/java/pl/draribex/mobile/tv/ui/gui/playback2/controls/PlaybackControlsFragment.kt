/*
 * Draws the playback overlay on top of the player and turns remote-control keys into playback and
 * seek actions. The overlay covers the title and description, play/pause, the progress bar, five
 * thumbnail stripe cards, skip-intro, the next-episode countdown, recommendations and live
 * programme details. State arrives through LiveData on the shared PlaybackViewModel and on
 * PlaybackControlsViewModel. seekSeconds feeds onPlaybackDataLoaded, ejectionLevel feeds
 * applyControlsLevel, progressEvent feeds handleProgressEvent, and playerCreated attaches the
 * progress bar. During a seek, currentPosition holds seconds on a 10-second grid, the stripe
 * targets come from ThumbnailStripeCache keys, and onKeyEvent commits the result 700 ms after the
 * last key-up. Keys stay locked until started is set after each data load, and onDestroyView
 * cancels every job and handler.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.utils.fadeIn
import app.utils.fadeOut
import ui.preview.AvailabilityStatus
import app.obmevex.ObmeVexItemUiModel
import app.obmevex.ObmeVexPresenter
import ui.channel.ChannelListPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.ixdador.player.lib.MediaPlayer2
import playback.Content2
import content.ContentDetails
import conversions.PositionConverter
import app.databinding.PlaybackControlsFragmentBinding
import app.epg4.ChannelProgrammes
import episodes.EpisodesPresenter
import catalog.util.ProgressDrawableFactory
import catalog.util.buildScaledUrl
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.model.programme.ProgrammeBase
import app.model.programme.Episode
import app.model.programme.ProgrammeInfo
import app.model.programme.Programme
import app.model.programme.Stripe
import app.model.programme.StripesConfig
import app.model.programme.Vod
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.epg2.buildMetadataLabel
import logging.Logger
import app.model.MediaSourceType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.tv.ui.BaseFragment
import pl.draribex.mobile.tv.ui.PlaybackProgressSeekBar
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.ThumbnailStripeCache.StripePosition
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlayerMode
import pl.draribex.mobile.tv.ui.gui.playback2.ott.shouldKeepControls
import pl.draribex.mobile.tv.ui.gui.playback2.ott.toPlayerMode
import pl.draribex.mobile.tv.ui.model.ChannelProgrammeItem
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import pl.draribex.mobile.tv.ui.model.PlayerDescriptionUiModel
import pl.draribex.mobile.tv.utils.AvailabilityResolver
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import pl.draribex.mobile.tv.utils.formatLiveTitle
import pl.draribex.mobile.tv.utils.model.UiRawData
import pl.draribex.mobile.tv.utils.setVisibilityAll
import pl.galverex.android.i18n.TranslationManager
import resources.R
import org.threeten.bp.ZonedDateTime
import app.analytics2.PlaybackEvent

class PlaybackControlsFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the player, ejection level and playback data are shared
     * with the other playback fragments.
     */
    private val playbackViewModel: PlaybackViewModel by sharedViewModel()

    /**
     * Built with the shared playback view model as its parameter, so first access also resolves
     * playbackViewModel.
     */
    internal val controlsViewModel: PlaybackControlsViewModel by viewModel { parametersOf(playbackViewModel) }

    /**
     * Feeds the seek preview, the prefetching in updateSeekTargets and loadStripeImage; it is
     * cleared on every retarget and again in onDestroyView.
     */
    private val thumbnailStripeCache = ThumbnailStripeCache(10)

    /**
     * Second-based stripe keys for the first step of a seek in each direction, computed by
     * computeSeekTargets; null when no stripe lies within 10 seconds of the wanted time.
     */
    private var nextStripeTarget: Long? = null
    private var previousStripeTarget: Long? = null
    internal lateinit var binding: PlaybackControlsFragmentBinding
    /**
     * Overwritten on every data load; a LIVE video type forces PlayerMode.LIVE, and
     * onChannelZapped passes it on unchanged.
     */
    private var playerMode = PlayerMode.PLAYBACK
    private var contentType = PlaybackType.NOT_KNOWN
    /**
     * Index of the playing channel in the channel list; it keeps its previous value when the list
     * has no matching channel.
     */
    private var selectedIndex: Int = -1
    /**
     * Epoch milliseconds of the programme start when the product is a Programme, otherwise 0.
     */
    private var programmeStart: Long = 0L
    private var liveOffset: Long = 0L
    private var selectedItem: ProgrammeInfo? = null
    private var selectedProgramme: Programme? = null
    /**
     * Set in setupProgressBar once a player is attached, and reset on each new data load.
     */
    @Volatile
    private var progressBarReady = false
    private var buffering = false
    private var skipIntroTime: Int? = null
    private var episodeCompleted: Boolean = false
    /**
     * Set by delayKeyEvent and cleared 300 ms later; while it is true, every ACTION_DOWN is
     * swallowed before any seek logic runs.
     */
    @Volatile
    private var keyDelayed = false
    /**
     * Runs the next-episode countdown. handleWatchToEnd cancels it but keeps the reference, and
     * canShowNextEpisode reads that reference.
     */
    private var nextEpisodeJob: Job? = null
    private var delayKeyJob: Job? = null
    private var hideJob: Job? = null
    private var seekJob: Job? = null
    /**
     * Gates all non-back keys in onKeyEvent; enableControlsAfterPlaybackStart sets it, and
     * stopPlayback clears it.
     */
    private var started = false
    /**
     * Seek position in whole seconds, kept on 10-second steps except when the player's position is
     * copied in on resume.
     */
    private var currentPosition: Long = 0L
    /**
     * Counts ACTION_DOWN presses of seek keys since the last commit. At commit, a count of exactly
     * 1 means only startSeek ran, and startSeek moves the bar but not currentPosition.
     */
    private var repeatKeyCount = 0

    /**
     * Main-thread handler for the per-minute live details refresh; its pending posts are dropped
     * in onDestroyView.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Choosing a channel in the list goes through onChannelZapped, which ignores null and
     * already-playing channels.
     */
    private val channelsAdapter = ArrayObjectAdapter(ChannelListPresenter { onChannelZapped(it) })
    /**
     * EpisodesPresenter is used as a single shared instance, so its click listener outlives this
     * fragment unless onDestroyView sets it back to null.
     */
    private val episodesAdapter = ArrayObjectAdapter(
        EpisodesPresenter.apply {
            setOnItemClickListener { episode ->
                if (episode != null) {
                    // A clicked episode always starts as a VIDEO source in PLAYBACK mode with the
                    // MOVIE playback type; null clicks are ignored.
                    playbackViewModel.playItem(
                        episode.id,
                        episode.type,
                        PlayerMode.PLAYBACK,
                        MediaSourceType.VIDEO,
                        PlaybackType.MOVIE
                    )
                }
            }
        }
    )
    /**
     * A single Intent serves every finishWithResult call, so extras pile up. Reporting a serial
     * and later an item leaves both RELOAD_SERIAL_ID and RELOAD_ITEM_ID in the result.
     */
    private val intent = Intent()
    private val recommendationsAdapter = ArrayObjectAdapter(
        ObmeVexPresenter(
            { item: ObmeVexItemUiModel ->
                when (item.type) {
                    // VOD and episode picks report under the item key and serials under the serial
                    // key. Other types report nothing, but the activity still finishes afterwards.
                    Content2.ContentType.VOD, Content2.ContentType.EPISODE -> finishWithResult(item.id, "RELOAD_ITEM_ID")
                    Content2.ContentType.SERIAL -> finishWithResult(item.id, "RELOAD_SERIAL_ID")
                    else -> {}
                }
                requireActivity().finish()
            },
            { item: ObmeVexItemUiModel ->
                binding.recommendationBackground.setImageExt(item.backgroundUri)
            }
        )
    )

    // Toggles the option state and mirrors it on the clicked view.
    val clickListener: View.OnClickListener = View.OnClickListener { view ->
        val activated = view.isActivated
        // The new state is pushed to the view model before the option is enabled or disabled, so
        // both see the same value.
        playbackViewModel.optionToggle.value = !activated
        setOptionEnabled(!activated)
        view.isActivated = !activated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = PlaybackControlsFragmentBinding.inflate(inflater, container, false)
        // Data binding reads controlsViewModel and observes its LiveData for as long as the view
        // lifecycle lasts.
        binding.setViewModel(controlsViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Registers this fragment as the layout's controls listener, which routes click handlers
        // such as onPlayPauseClicked here, and wires the recommendations row adapter.
        setupRecommendations()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer registered below is bound to viewLifecycleOwner, so they all stop when
        // the view is destroyed and register again if it is recreated.
        loadData()
        observeSettings()
        observeOptionState()
        observePlayerState()
        observeProgressTracker()
    }

    override fun onDestroy() {
        Logger.d("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView")
        // Drops the pending live-details runnable, which would otherwise touch the binding after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        hideHandler.removeCallbacksAndMessages(null)
        // Unhooks the layout from this fragment so click handlers no longer reach a destroyed
        // view.
        binding.setControlsListener(null)
        binding.playbackProgressBar.setOnKeyListener(null)
        nextEpisodeJob?.cancel()
        nextEpisodeJob = null
        cancelHideJob()
        seekJob?.cancel()
        seekJob = null
        // The tracker is stopped here but stays on the view model; stopPlayback, by contrast, also
        // sets it to null.
        playbackViewModel.progressTracker?.let { tracker ->
            tracker.cancelScope()
            tracker.stop()
        }
        thumbnailStripeCache.clearCache()
        releaseProgressBar()
        // Clears the listener on the shared presenter so it no longer captures this fragment's
        // view model.
        EpisodesPresenter.setOnItemClickListener(null)
        super.onDestroyView()
    }

    private fun observeSettings() {
        playbackViewModel.settings.observe(viewLifecycleOwner) { }
    }

    private fun observeOptionState() {
        playbackViewModel.optionEnabled.observe(viewLifecycleOwner) {
            setOptionEnabled(it)
        }
    }

    private fun observePlayerState() {
        // Each emission is a pair of playback data and a loaded flag. A null flag ignores the
        // event, true attaches the progress bar and false detaches it.
        playbackViewModel.playerCreated.observe(viewLifecycleOwner) { (data, loaded) ->
            Logger.d("Player created  with data loaded $loaded ${data != null}")
            if (loaded != null) {
                if (loaded) {
                    setupProgressBar()
                } else {
                    releaseProgressBar()
                }
                data?.config?.let { config ->
                    onPlayerReady(data.isAutoplay, loaded)
                    // Start tracking is skipped for live streams; every other video type is
                    // reported once per player creation.
                    if (data.videoType != PlaybackType.LIVE) {
                        playbackViewModel.trackStart(config, data.videoType)
                    }
                    // A continue-watching start re-aligns the seek targets. A start of 125 puts
                    // currentPosition at 120; a start already on the grid is kept as it is.
                    if (data.config.continuePosition != null && playbackViewModel.isContinueWatching() &&
                        data.bookmarkStartTime > 0
                    ) {
                        // Aligns currentPosition and recomputes the stripe targets from the
                        // bookmark second, so the first seek step starts from where watching
                        // resumed.
                        updateSeekTargets(data.bookmarkStartTime)
                    }
                }
            }
        }
    }

    private fun observeProgressTracker() {
        // Each tick recomputes live progress; updateLiveProgress returns early unless the current
        // product is a channel.
        playbackViewModel.progressTick.observe(viewLifecycleOwner) {
            updateLiveProgress()
        }
    }

    private fun setOptionEnabled(enabled: Boolean) {
        if (enabled) {
            playbackViewModel.enableOption()
        } else {
            playbackViewModel.disableOption()
        }
    }

    private fun setupProgressBar() {
        // Without a player nothing is attached and progressBarReady stays false.
        playbackViewModel.player?.let { player ->
            binding.playbackProgressBar.apply {
                setPlayer(player)
                setup()
                setCurrentPositionTextView(binding.currentTimeText)
                setDurationTextView(binding.totalTimeText, true)
            }
            progressBarReady = true
        }
    }

    /**
     * Detaches the key listener and stops the bar's trackers; apply returns the bar itself as the
     * result.
     */
    private fun releaseProgressBar(): PlaybackProgressSeekBar = with(binding) {
        playbackProgressBar.apply {
            setOnKeyListener(null)
            cancelTrackers()
        }
    }

    private fun loadData() = with(binding) {
        Logger.d("loadData()")
        // take(1) applies the LIVE level only for the first programme that arrives; the
        // subscription is disposed together with the fragment's other disposables.
        controlsViewModel.currentProgramme
            .take(1L)
            .subscribe {
                playbackViewModel.setLevel(EjectionLevel.LIVE)
            }
            .addTo(disposables)
        // After a resume, the player position is copied in as whole seconds, for example 125400 ms
        // becomes 125. updateSeekTargets with no argument leaves it unaligned, so targets are
        // looked up near 135 and 115.
        playbackViewModel.resumeEvent.observe(viewLifecycleOwner) {
            playbackViewModel.player?.getCurrentPosition()?.let { position ->
                currentPosition = TimeUnit.MILLISECONDS.toSeconds(position)
            }
            updateSeekTargets()
        }
        // Reports the emitted id to the calling activity, then closes it.
        controlsViewModel.indexLiveData.observe(viewLifecycleOwner) {
            finishWithResult(it)
            requireActivity().finish()
        }
        // Null or empty lists are ignored. Otherwise the controls are hidden, the recommendation
        // views fade in, and focus moves to the section so the remote can browse it at once.
        playbackViewModel.recommendations.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                recommendationsAdapter.setItems(list, ObmeVexItemUiModel.diffCallback)
                playbackViewModel.setLevel(EjectionLevel.HIDDEN)
                with(binding) {
                    listOf<View>(
                        watchAlsoText,
                        endCreditsButton,
                        recommendationsLabel,
                        obmeVexBackground,
                        obmeVexSection
                    ).forEach { view -> view.fadeIn() }
                    obmeVexSection.requestFocus()
                }
            }
        }
        playbackViewModel.progressEvent.observe(viewLifecycleOwner) { handleProgressEvent(it) }
        playbackViewModel.seekSeconds.observe(viewLifecycleOwner) { onPlaybackDataLoaded(it) }
        playbackViewModel.ejectionLevel.observe(viewLifecycleOwner) { applyControlsLevel(it) }
        // The play/pause icon is left alone while buffering, so it does not flicker between states
        // during a stall.
        playbackViewModel.controlsState.observe(viewLifecycleOwner) { state ->
            buffering = state.isBuffering
            if (!state.isBuffering) {
                binding.playPauseButton.icon = if (state.isPlaying) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_pause)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_play)
                }
            }
        }
        val hideControls = {
            if (playbackViewModel.ejectionLevel.value == EjectionLevel.HIDDEN) {
                setVisibilityAll(View.GONE, backgroundView, settingsButton, playPauseButton)
                if (contentType == PlaybackType.LIVE) {
                    controlsViewModel.showLiveDetails(true)
                }
            }
        }
        controlsViewModel.episodesLiveData.observe(viewLifecycleOwner) { list ->
            Logger.d("episodesLiveData size=${list.size}")
            episodesAdapter.setItems(list, DetailEpisodeUiModel.diffCallback)
        }
        // The index is matched against the playing product's id, and Logger reports it as the
        // position to scroll to.
        controlsViewModel.livesLiveData.observe(viewLifecycleOwner) { epgChannels ->
            Logger.d("currentlyDisplayedProgrammesLiveData size=${epgChannels.size}")
            channelsAdapter.setItems(toChannelItems(epgChannels), ChannelProgrammeItem.diffCallback)
            epgChannels.indexOfFirst { channelProgrammes ->
                val item = playbackViewModel.seekSeconds.value?.product
                item != null && channelProgrammes.channel.id == item.id
            }.takeIf { it >= 0 }?.let { index ->
                selectedIndex = index
                Logger.d("Scrolling to position: $index")
            }
        }
        // The emitted value is used as an episode id. The current session is torn down first so
        // that tracking and countdowns do not carry over into the new episode.
        controlsViewModel.selectedIndexLiveData.observe(viewLifecycleOwner) { episodeId ->
            finishWithResult(episodeId)
            stopPlayback()
            playbackViewModel.playItem(
                episodeId,
                Content2.ContentType.EPISODE,
                PlayerMode.PLAYBACK,
                MediaSourceType.VIDEO,
                PlaybackType.MOVIE
            )
        }
        // Reports the new item to the activity, then plays it with the player mode, media type and
        // programme type it carries.
        controlsViewModel.itemLiveData.observe(viewLifecycleOwner) { item ->
            Logger.d("changePlaybackItem $item")
            finishWithResult(item.id)
            playbackViewModel.playItem(
                item.id,
                item.type,
                item.toPlayerMode(),
                item.mediaType,
                item.programmeType
            )
        }
    }

    internal fun handleProgressEvent(event: PlaybackViewModel.ProgressEvent) {
        with(binding) {
            // Progress events are ignored while seeking, so skip or next-episode buttons never pop
            // up over the seek preview.
            if (playbackViewModel.isSeek()) {
                return
            }
            when (event) {
                // Leaving the intro or credits zone cancels any countdown. Visible buttons get a
                // 300 ms fade when the controls are hidden and the default fade otherwise.
                PlaybackViewModel.ProgressEvent.NONE -> {
                    cancelNextEpisode()
                    listOf(skipIntroButton, watchToEndButton, nextEpisodeButton).forEach {
                        if (it.isVisible && playbackViewModel.ejectionLevel.value == EjectionLevel.HIDDEN) {
                            it.fadeOut(300L)
                        } else if (it.isVisible) {
                            it.fadeOut()
                        }
                    }
                }
                // The button fades in only once. Focus is taken only when the controls are hidden,
                // so OK skips the intro without stealing focus from open controls.
                PlaybackViewModel.ProgressEvent.INTRO -> {
                    cancelNextEpisode()
                    skipIntroButton.apply {
                        if (!isVisible) {
                            fadeIn()
                            if (playbackViewModel.ejectionLevel.value == EjectionLevel.HIDDEN) {
                                requestFocus()
                            }
                        }
                    }
                }
                // With a selected episode the user gets a countdown and a watch-to-end option.
                // Without one, playback moves straight to controlsViewModel.nextEpisode.
                PlaybackViewModel.ProgressEvent.CREDITS -> {
                    if (canShowNextEpisode()) {
                        if (controlsViewModel.hasSelectedEpisode()) {
                            watchToEndButton.fadeIn()
                            showNextEpisode()
                        } else {
                            playbackViewModel.playNext(controlsViewModel.nextEpisode)
                        }
                    }
                }
                // At the end, the fallbacks are tried in order: next-episode countdown, then
                // recommendations (only when the list is non-empty and the feature is enabled),
                // and otherwise just hiding the controls.
                PlaybackViewModel.ProgressEvent.END -> {
                    watchToEndButton.fadeOut()
                    if (controlsViewModel.hasSelectedEpisode() && canShowNextEpisode()) {
                        showNextEpisode()
                    } else if (!playbackViewModel.recommendations.value.isNullOrEmpty() &&
                        playbackViewModel.isObmeVexEnabled()
                    ) {
                        endCreditsButton.fadeOut()
                        recommendationBackground.fadeIn()
                    } else {
                        playbackViewModel.setLevel(EjectionLevel.HIDDEN)
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateLiveMode(type: PlaybackType, autoStart: Boolean) {
        if (type == PlaybackType.LIVE) {
            setLiveMode(autoStart)
        }
    }

    private fun setLiveMode(autoStart: Boolean) {
        with(binding) { }
    }

    internal fun onPlaybackDataLoaded(data: PlaybackDataModel?) {
        if (data == null) {
            return
        }
        // Each data load launches its own polling coroutine that sets started again.
        enableControlsAfterPlaybackStart()
        selectedItem = data.product
        playerMode = data.playerMode
        // Per-item state is reset so that completion, the progress bar and live offsets from the
        // previous item do not leak into this one.
        episodeCompleted = false
        progressBarReady = false
        contentType = data.videoType
        // For example, a Programme starting 30 minutes past an hour gives that instant in epoch
        // milliseconds; channels and VOD items give 0.
        programmeStart = (data.product as? Programme)?.since?.toInstant()?.toEpochMilli() ?: 0L
        liveOffset = 0L
        // Only non-live items that are not Programmes, outside live mode, take the VOD description
        // path. Everything else is treated as a channel, and the list selection is cleared.
        if (data.videoType != PlaybackType.LIVE && data.product !is Programme && playerMode != PlayerMode.LIVE) {
            updateItemDescription(data.product)
        } else {
            if (data.videoType == PlaybackType.LIVE) {
                playerMode = PlayerMode.LIVE
            }
            controlsViewModel.clearSelection()
            updateCurrentChannel(data.product)
        }
        // Replaces the stripe configuration and stripe list the seek preview uses for this item.
        updateThumbnails(data.previewStripeConfig, data.previewStripes)
        updateContentInfo(data.product)
        (data.product as? ContentDetails)?.let { details ->
            val rating = resolveRating(details.contentRating, data.config.displayRating)
            binding.ratingAndAdvisorListView.setRatings(rating, details.advisorList)
        }
        // Intro end in seconds; handleSkipIntro converts it to milliseconds. It is null when the
        // item has no intro, and skipping then does nothing.
        skipIntroTime = data.config.intro?.endTime
        updateLiveMode(data.videoType, data.isAutoplay)
        updateTypeControls(data.isAutoplay, data.product.type)
        controlsViewModel.onItemChanged(data.product)
        // Runs after onItemChanged, so the auto-hide timer restarts for the new item.
        resetControls(data.product.type)
    }

    private fun hidePlaybackViews() {
        with(binding) {
            listOf<View>(
                watchAlsoText,
                endCreditsButton,
                recommendationsLabel,
                obmeVexBackground,
                obmeVexSection
            ).forEach { it.fadeOut() }
        }
    }

    private fun updateTypeControls(autoStart: Boolean, type: Content2.ContentType) {}

    private fun resetControls(type: Content2.ContentType) {
        // Auto-hide restarts every time. The level is forced to HIDDEN only when the controls are
        // hidden, the data does not ask to keep them, and no overlay is showing.
        controlsViewModel.resetAutoHide()
        if (!playbackViewModel.isControlsVisible()) {
            if (playbackViewModel.currentData()?.shouldKeepControls() != true) {
                if (playbackViewModel.isOverlayShown()) {
                    return
                }
                val level = EjectionLevel.HIDDEN
                controlsViewModel.showControls(level)
                playbackViewModel.setLevel(level)
            }
        }
    }

    private fun seekToPosition(position: Long, forward: Boolean): Long? = with(binding) {
        // Returns null without loading anything when no stripe key lies within 10 seconds of the
        // position. Otherwise the five visible cards are filled around the found key, and cards
        // with no image are hidden.
        findNearestSeekTarget(position)?.let { target ->
            listOf(
                StripePosition.OUTER_LEFT,
                StripePosition.LEFT,
                StripePosition.CENTER,
                StripePosition.RIGHT,
                StripePosition.OUTER_RIGHT
            ).forEach { stripePosition ->
                loadStripeImage(target, stripePosition, onLoaded = { bitmap ->
                    if (bitmap == null) return@loadStripeImage
                    setStripeVisibility(stripePosition, true)
                    setStripeBitmap(stripePosition, bitmap)
                }, onEmpty = {
                    setStripeVisibility(stripePosition, false)
                })
            }
            // Two more frames are fetched ahead in the direction of travel, so the next step can
            // show its stripes from the cache.
            loadStripeImage(target, if (forward) StripePosition.CACHE_RIGHT else StripePosition.CACHE_LEFT)
            loadStripeImage(target, if (forward) StripePosition.NEXT_CACHE_RIGHT else StripePosition.NEXT_CACHE_LEFT)
            target
        }
    }

    private fun setStripeBitmap(position: StripePosition, bitmap: Bitmap) {
        getStripeImageView(position)?.setImageBitmap(bitmap)
    }

    private fun updateThumbnails(thumbnails: StripesConfig, thumbnailList: List<Stripe>) {
        thumbnailStripeCache.updateStripes(thumbnails, thumbnailList)
    }

    private fun <T> updateContentDescription(content: T) where T : Content2, T : ContentDetails {
        // The title image is loaded only when the content has a title image URI. The first genre
        // is used, or an empty string when there are none.
        content.titleImageUri?.toUri()?.let { loadTitleImage(it) }
        controlsViewModel.detailsLiveData.value = PlayerDescriptionUiModel(
            content.title,
            content.genres.takeIf { it.isNotEmpty() }?.get(0) ?: "",
            content.description,
            badgeType = AvailabilityResolver.resolveStatus(content.displaySchedules),
            metadata = content.buildMetadataLabel(false).toString()
        )
    }

    private fun onChannelZapped(item: ChannelProgrammeItem?) {
        if (item == null) {
            return
        }
        Logger.d("Zap in progress")
        // Choosing the channel already playing does nothing. Another channel is reported to the
        // activity and played live in the current player mode.
        if (selectedItem?.id != item.channel.id) {
            finishWithResult(item.channel.id)
            playbackViewModel.playItem(
                item.channel.id,
                item.channelType,
                playerMode,
                MediaSourceType.VIDEO,
                PlaybackType.LIVE
            )
        }
        Logger.d("Zap finished")
    }

    private fun updateSeekTargets(time: Int? = null) {
        if (time != null) {
            // Snaps to the 10-second grid, for example 125 becomes 120 and 130 stays 130.
            currentPosition = time - time % 10L
        }
        computeSeekTargets(time)
        // The cache is emptied before prefetching, so only frames around the new targets are kept.
        // The duration is in milliseconds and is 0 when there is no player.
        thumbnailStripeCache.clearCache()
        thumbnailStripeCache.prefetch(requireContext(), previousStripeTarget, false, playbackViewModel.player?.getDuration() ?: 0L)
        thumbnailStripeCache.prefetch(requireContext(), nextStripeTarget, true, playbackViewModel.player?.getDuration() ?: 0L)
    }

    private fun loadTitleImage(uri: Uri): ViewTarget<ImageView, Drawable> = with(binding) {
        // The URL is scaled to the title image view. A progress drawable shows while loading, and
        // the image cross-fades in.
        val url = uri.buildScaledUrl(titleImage, true)
        Glide.with(requireContext())
            .load(url)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
            )
            .placeholder(ProgressDrawableFactory.createProgressDrawable(requireContext()))
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still does its usual handling of the
                // target on success and on failure.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(titleImage)
    }

    /**
     * Each item is built with the server time read when it is mapped, together with the channel's
     * recording, reminder, hidden and locked flags.
     */
    private fun toChannelItems(epgChannels: List<ChannelProgrammes>): List<ChannelProgrammeItem> =
        epgChannels.map { channelProgrammes ->
            ChannelProgrammeItem(
                resources,
                channelProgrammes.channel,
                channelProgrammes.programmeList,
                ServerClock.getServerNow(),
                channelProgrammes.recording,
                channelProgrammes.reminder,
                channelProgrammes.hidden,
                channelProgrammes.locked
            )
        }

    fun handleExit(view: View) {
        requireActivity().finish()
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        with(binding) {
            Logger.d("onKeyEvent ${KeyEvent.keyCodeToString(event.keyCode)} seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
            // Every key except back is consumed while an ad plays or before playback has started,
            // so the controls cannot be driven too early.
            if (event.keyCode != KeyEvent.KEYCODE_BACK && (playbackViewModel.isAdPlaying() || !started)) {
                return true
            }
            // Each press of a seek key is counted and stops the pending 2-second hide of the
            // stripe cards.
            if (event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ||
                    event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND)
            ) {
                repeatKeyCount++
                hideJob?.cancel()
            }
            // Key-up during a seek schedules the commit 700 ms later. Each new key-up cancels the
            // pending one, so a burst of presses ends in a single seek.
            if (event.action == KeyEvent.ACTION_UP && playbackViewModel.isSeek()) {
                thumbnailStripeCache.active = false
                seekJob?.cancel()
                seekJob = lifecycleScope.launch {
                    delay(700L)
                    // The duration is taken in seconds so currentPosition can be clamped to it,
                    // for example 7210 becomes 7200 for a 2-hour item.
                    val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(playbackViewModel.player?.getDuration() ?: 0L)
                    if (repeatKeyCount == 1) {
                        handleKeyForSeek(event)
                    }
                    repeatKeyCount = 0
                    if (currentPosition > durationSeconds) {
                        currentPosition = durationSeconds
                    }
                    // Without stripes the progress bar's millisecond value is the target. With
                    // stripes, currentPosition in seconds is used, so 130 becomes 130000 ms.
                    playbackViewModel.seekToMillis(
                        if (thumbnailStripeCache.config == StripesConfig.DEFAULT) {
                            (binding.playbackProgressBar as ProgressBar).progress.toLong()
                        } else {
                            TimeUnit.SECONDS.toMillis(currentPosition)
                        }
                    )
                    // The short pause gives the player time to apply the seek before the position
                    // and seek flags are refreshed.
                    delay(50L)
                    playbackViewModel.updateSeekPosition()
                    playbackProgressBar.setInSeek(false)
                    playbackViewModel.setSeekActive(false)
                }
                // With stripes, the cards fade out 2 s after key-up unless another seek key
                // cancels hideJob. The targets are rebuilt around the new currentPosition for the
                // next press.
                if (thumbnailStripeCache.config != StripesConfig.DEFAULT) {
                    hideJob = lifecycleScope.launch {
                        delay(2000L)
                        setCardsVisibility(false)
                    }
                    computeSeekTargets()
                }
                return true
            }
            // Everything below reacts only to ACTION_DOWN; other actions are reported as not
            // handled.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return false
            }
            // Throttles repeats, so auto-repeat cannot move the seek more often than once per 300
            // ms.
            if (keyDelayed) {
                return true
            }
            val isKeyPlayPause = event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            val isKeyPlay = event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
            val isKeyPause = event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
            val isKeyCenter = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
            val isKeyLeft = event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
            val isKeyRight = event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            val isKeyUp = event.keyCode == KeyEvent.KEYCODE_DPAD_UP
            val isKeyDown = event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            val isKeyBack = event.keyCode == KeyEvent.KEYCODE_BACK
            val isKeyInfo = event.keyCode == KeyEvent.KEYCODE_SETTINGS ||
                event.keyCode == KeyEvent.KEYCODE_INFO ||
                event.keyCode == KeyEvent.KEYCODE_F10
            val isKeyFF = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            val isKeyRW = event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND

            // ignore clicks while in seek
            if (binding.playbackProgressBar.isInSeek() && (isKeyBack || isKeyCenter)) {
                // Returning true keeps these keys from leaving the player or pressing a focused
                // button in the middle of a seek.
                return true
            }
            // Media keys act here whatever has focus. When play/pause has focus, fast-forward and
            // rewind then also reach the seek branches below.
            if (isKeyFF) {
                playbackViewModel.seekForward()
                playPauseButton.requestFocus()
            }
            if (isKeyRW) {
                playbackViewModel.seekBackward()
                playPauseButton.requestFocus()
            }
            if (isKeyPlayPause) {
                playbackViewModel.togglePlay()
            }
            if (isKeyPlay) {
                playbackViewModel.play()
            }
            if (isKeyPause) {
                playbackViewModel.pause()
            }
            // Keys are handled here only when the recommendations area does not have focus;
            // otherwise the method returns false at the end.
            if (!watchAlsoText.hasFocus() && !endCreditsButton.hasFocus() && !obmeVexSection.hasFocus()) {
                if (playPauseButton.hasFocus()) {
                    seekJob?.cancel()
                    seekJob = null
                    if (isKeyRight || isKeyFF) {
                        // Live items are not seekable here; those keys fall through to the later
                        // checks.
                        if (playbackViewModel.player?.isCurrentMediaItemLive() != true) {
                            cancelHideJob()
                            // Without stripes, each press moves only the bar by
                            // OTT_PREVIEW_SEEK_MS, 10 s. The player is not seeked until the key-up
                            // commit.
                            if (thumbnailStripeCache.config == StripesConfig.DEFAULT) {
                                if (!binding.playbackProgressBar.isInSeek()) {
                                    reportSeek()
                                }
                                if (!playbackViewModel.isSeek()) {
                                    playbackViewModel.beginSeek()
                                }
                                playbackProgressBar.setInSeek(true)
                                playbackViewModel.setSeekActive(true)
                                val seekPosition = binding.playbackProgressBar.computeSeekPosition(true, OTT_PREVIEW_SEEK_MS)
                                (binding.playbackProgressBar as ProgressBar).progress = seekPosition.toInt()
                                delayKeyEvent()
                                return true
                            }
                            // While the cache reports itself active, presses are consumed without
                            // moving; key-up sets it back to false.
                            if (thumbnailStripeCache.active) {
                                return true
                            }
                            if (!binding.playbackProgressBar.isInSeek()) {
                                reportSeek()
                            }
                            // The first press jumps to the precomputed nextStripeTarget through
                            // startSeek. Later presses step 10 s from currentPosition through
                            // seekByStep.
                            if (!playbackViewModel.isSeek()) {
                                playbackViewModel.beginSeek()
                                startSeek(true)
                                delayKeyEvent()
                                return true
                            }
                            seekByStep(true)
                            delayKeyEvent()
                            return true
                        }
                    }
                    // Mirrors the forward branch, using previousStripeTarget and negative steps.
                    if (isKeyLeft || isKeyRW) {
                        if (playbackViewModel.player?.isCurrentMediaItemLive() != true) {
                            cancelHideJob()
                            if (thumbnailStripeCache.config == StripesConfig.DEFAULT) {
                                if (!binding.playbackProgressBar.isInSeek()) {
                                    reportSeek()
                                }
                                if (!playbackViewModel.isSeek()) {
                                    playbackViewModel.beginSeek()
                                }
                                playbackProgressBar.setInSeek(true)
                                playbackViewModel.setSeekActive(true)
                                val seekPosition = binding.playbackProgressBar.computeSeekPosition(false, OTT_PREVIEW_SEEK_MS)
                                (binding.playbackProgressBar as ProgressBar).progress = seekPosition.toInt()
                                delayKeyEvent()
                                return true
                            }
                            if (thumbnailStripeCache.active) {
                                return true
                            }
                            if (!binding.playbackProgressBar.isInSeek()) {
                                reportSeek()
                            }
                            if (!playbackViewModel.isSeek()) {
                                playbackViewModel.beginSeek()
                                startSeek(false)
                                delayKeyEvent()
                                return true
                            }
                            seekByStep(false)
                            delayKeyEvent()
                            return true
                        }
                    }
                    // Up from play/pause moves focus to whichever overlay button is showing,
                    // checking skip intro first.
                    if (isKeyUp && skipIntroButton.isVisible) {
                        skipIntroButton.requestFocus()
                        return true
                    }
                    if (isKeyUp && nextEpisodeButton.isVisible) {
                        nextEpisodeButton.requestFocus()
                        return true
                    }
                }
                // Left and right are consumed on the skip-intro button so focus cannot drift away
                // from it.
                if (skipIntroButton.hasFocus() && (isKeyRight || isKeyLeft)) {
                    return true
                }
                // During a seek, vertical and info keys only pull focus back to play/pause, so the
                // seek cannot be left half done.
                if (playbackViewModel.isSeek() && (isKeyUp || isKeyDown || isKeyInfo)) {
                    Logger.d("onKeyEvent handled: consumed because of seek mode seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
                    binding.playPauseButton.requestFocus()
                    return true
                }
                // With the controls hidden, any key except back, left or right opens them. They
                // open at the OTT description level when the state asks for the description, and
                // as controls otherwise.
                if (!playbackViewModel.isControlsVisible() && !isKeyBack && (!isKeyLeft && !isKeyRight || isKeyCenter)) {
                    if (playbackViewModel.controlsState.value?.showDescription == true) {
                        playbackViewModel.setLevel(EjectionLevel.DESCRIPTION_OTT)
                        return true
                    }
                    playbackViewModel.showControlsUp()
                    Logger.d("onKeyEvent handled: show controls Up seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
                    return true
                }
                // Back with visible controls hides them instead of leaving the player.
                if (playbackViewModel.isControlsVisible() && isKeyBack) {
                    playbackViewModel.setLevel(EjectionLevel.HIDDEN)
                    Logger.d("onKeyEvent handled: hide controls seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
                    return true
                }
                Logger.d("onKeyEvent not handled seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
                return false
            }
            return false
        }
    }

    private fun updateCurrentChannel(item: ProgrammeInfo) {
        // The channel list may not have arrived yet; in that case the description falls back to
        // the item itself.
        updateChannelDescription(item, controlsViewModel.livesLiveData.value)
    }

    fun handleNextEpisode(view: View) {
        Logger.d("onNextEpisodeClicked seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
        // The action is reported to analytics only when ad-break data exists; completion runs
        // either way.
        playbackViewModel.adBreak?.let { data ->
            playbackViewModel.host.analyticsController.trackNextEpisode(data)
        }
        onEpisodeCompleted()
    }

    fun onPlayPauseClicked(view: View) {
        with(binding) {
            Logger.d("onPlayPauseClicked seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
            playbackViewModel.togglePlay()
            // Refreshes the live programme tracking straight away instead of waiting for the next
            // progress tick.
            updateLiveProgress()
        }
    }

    fun onPlaybackSettingClicked(view: View) {
        Logger.d("onPlaybackSettingClicked seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
        playbackViewModel.openSettings()
    }

    fun onStopClicked(view: View) {
        playbackViewModel.stopPlayback()
        // The recommendation views are faded out along with stopping the player.
        hidePlaybackViews()
    }

    fun handleSkipIntro(view: View) {
        Logger.d("onSkipIntroClicked seek=${playbackViewModel.isSeek()} v=${currentLevel()}")
        // Does nothing when the item has no intro end. With stripes, the seek grid is realigned
        // first, so an intro end of 95 makes the next seek start from 90.
        skipIntroTime?.let { time ->
            if (thumbnailStripeCache.config != StripesConfig.DEFAULT) {
                updateSeekTargets(time)
            }
            // The intro end is stored in seconds, so 95 becomes 95000 ms.
            playbackViewModel.seekToMillis(TimeUnit.SECONDS.toMillis(time.toLong()))
            binding.playPauseButton.apply {
                if (isVisible) {
                    requestFocus()
                }
            }
            // The skip is reported as a SKIP action and as an intro skip, but only when ad-break
            // data exists.
            playbackViewModel.adBreak?.let { data ->
                data.playbackEvent = PlaybackEvent.SKIP
                playbackViewModel.host.analyticsController.trackAction(data)
                playbackViewModel.host.analyticsController.trackSkipIntro(data)
            }
        }
    }

    fun handleRewind(view: View) {
        playbackViewModel.seekBackward()
    }

    fun handleForward(view: View) {
        playbackViewModel.seekForward()
    }

    // Hides the recommendations shown over the credits, so the credits can be watched.
    fun handleShowEndCredits(view: View) {
        hidePlaybackViews()
    }

    fun handleWatchToEnd(view: View) {
        // The job is cancelled but not set to null, so canShowNextEpisode stays false while
        // playback continues and the countdown does not come back during these credits.
        nextEpisodeJob?.cancel()
        binding.nextEpisodeButton.fadeOut()
        binding.watchToEndButton.fadeOut()
    }

    private fun stopPlayback() {
        // Clearing started locks the keys again until the next data load's polling sets it.
        started = false
        val viewModel = playbackViewModel
        viewModel.stopCountdown()
        viewModel.clearState()
        recommendationsAdapter.clear()
        hidePlaybackViews()
        // The tracker is stopped and dropped, so a new one must be created for the next item.
        viewModel.progressTracker?.let { tracker ->
            tracker.cancelScope()
            tracker.stop()
            viewModel.progressTracker = null
        }
        viewModel.finishPlayback()
        viewModel.setLevel(EjectionLevel.HIDDEN)
    }

    private fun onEpisodeCompleted() {
        // The flag makes completion run once per item, even if the countdown finishing and a
        // button click both arrive; onPlaybackDataLoaded resets it.
        if (!episodeCompleted) {
            playbackViewModel.adBreak?.let { data ->
                data.playbackEvent = PlaybackEvent.COMPLETE
                playbackViewModel.host.analyticsController.trackAction(data)
                playbackViewModel.host.analyticsController.trackComplete(data)
            }
            episodeCompleted = true
            stopPlayback()
            nextEpisodeJob?.cancel()
            nextEpisodeJob = null
            binding.nextEpisodeButton.fadeOut()
            binding.watchToEndButton.fadeOut()
            controlsViewModel.nextEpisode2()
            // The seek position restarts at 0 for the next episode.
            currentPosition = 0L
        }
    }

    fun requestDefaultFocus() {
        Logger.d("requestDefaultFocus()")
        binding.playPauseButton.requestFocus()
    }

    private fun seekByStep(forward: Boolean) {
        // Steps are 10 s and are clamped at 0 here, so 5 going back becomes 0. The upper bound is
        // applied only when the seek is committed.
        currentPosition = if (forward) currentPosition + 10L else currentPosition - 10L
        if (currentPosition < 0L) {
            currentPosition = 0L
        }
        // The bar shows the nearby stripe key when there is one, otherwise the raw position,
        // converted to milliseconds.
        val stripeSeekTarget = seekToPosition(currentPosition, forward)
        (binding.playbackProgressBar as ProgressBar).progress =
            TimeUnit.SECONDS.toMillis(stripeSeekTarget ?: currentPosition).toInt()
    }

    private fun reportSeek() {
        // Reported only when ad-break data exists; the position is the player's current position,
        // converted.
        playbackViewModel.adBreak?.let { data ->
            data.position = playbackViewModel.player?.getCurrentPosition()?.let { PositionConverter.convert(it) }
            data.playbackEvent = PlaybackEvent.SEEK
            playbackViewModel.host.analyticsController.trackAction(data)
        }
    }

    private fun updateDescription(
        item: ProgrammeInfo?,
        programme: Programme?,
        channel: ProgrammeBase?,
        originalProgramme: Programme?,
        originalChannel: ProgrammeBase?,
    ) {
        // A null programme keeps the previously selected programme rather than clearing it.
        if (programme != null) {
            selectedProgramme = programme
        }
        Logger.d("updateDescription ${item?.type} ${item?.title} prog=${originalProgramme?.title} chan=${originalChannel?.title}")
        // The title comes from the channel, then the formatted live title of the passed programme,
        // then the item title, and finally an empty string.
        binding.titleText.text = channel?.title
            ?: if (originalProgramme != null) formatLiveTitle(originalProgramme) else item?.title ?: ""
        // VOD shows year and duration, an episode shows its number, title and duration, and a
        // programme shows its time period and title separated by a pipe. Anything else gets no
        // metadata.
        binding.metadataText.text = when {
            item is Vod -> MetadataFormatter.formatRawData(
                resources,
                *arrayOf<UiRawData>(UiRawData.Year(item.year), UiRawData.Duration(item.duration))
            )
            item is Episode -> MetadataFormatter.formatRawData(
                resources,
                *arrayOf<UiRawData>(
                    UiRawData.Episode(item.episodeNumber, item.title, item.showEpisodeNumber),
                    UiRawData.Duration(item.duration)
                )
            )
            programme != null -> MetadataFormatter.formatRawData(
                resources,
                *arrayOf<UiRawData>(UiRawData.Period(programme.since, programme.till), UiRawData.Title(programme.title)),
                separator = "  |  "
            )
            else -> ""
        }
    }

    private fun finishWithResult(id: Int, key: String = "RELOAD_ITEM_ID") {
        // Only sets the result; callers decide whether to finish the activity.
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, intent.apply { putExtra(key, id) })
    }

    private fun setStripeVisibility(position: StripePosition, visible: Boolean) {
        // The stripe image and its card are shown or hidden together; cache-only positions map to
        // no view and are skipped.
        getStripeImageView(position)?.visibility = if (visible) View.VISIBLE else View.GONE
        getCardView(position)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setCardsVisibility(visible: Boolean) {
        // The five visible card containers always fade as a group.
        with(binding) {
            listOf(
                stripeOuterLeftContainer,
                stripeLeftContainer,
                stripeCenterContainer,
                stripeRightContainer,
                stripeOuterRightContainer
            ).forEach { container ->
                if (visible) container.fadeIn() else container.fadeOut()
            }
        }
    }

    private fun initPlayer() {
        playbackViewModel.player
    }

    // Seek targets are aligned to 10-second steps around the given position.
    private fun computeSeekTargets(position: Int? = null) {
        // For example, position 125 gives a base of 120, a next target of 130 and a previous
        // target of 110. With no position, the unaligned currentPosition is the base.
        val defaultStep = 10L
        var next = (if (position != null) position - position % 10L else currentPosition) + 10L
        val previous = (if (position != null) position - position % 10L else currentPosition) - 10L
        // When next lands on 0, a continue-watching bookmark of 125 moves it to 130; otherwise it
        // becomes the 10-second default.
        if (next == 0L) {
            val startPosition = playbackViewModel.currentData()?.bookmarkStartTime
            next = if (playbackViewModel.isContinueWatching() && startPosition != null && startPosition > 0) {
                10L + (startPosition - startPosition % 10L)
            } else {
                defaultStep
            }
        }
        nextStripeTarget = findNearestSeekTarget(next)
        // Previous is clamped to 0. Either target becomes null when no stripe key lies within 10
        // seconds.
        previousStripeTarget = findNearestSeekTarget(if (previous < 0L) 0L else previous)
    }

    private fun onPlayerReady(autoStart: Boolean, loaded: Boolean) {
        if (autoStart && loaded) {
            initPlayer()
        }
    }

    private fun handleKeyForSeek(event: KeyEvent) {
        // Applies the single press that startSeek only previewed. There is no clamp here; the
        // upper clamp to the duration follows in the commit.
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                currentPosition += 10L
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                currentPosition -= 10L
            }
        }
    }

    private fun startSeek(forward: Boolean): Unit? = with(binding) {
        // The overlay buttons and the countdown are cleared so only the seek preview shows.
        listOf(settingsButton, skipIntroButton, watchToEndButton, nextEpisodeButton).forEach { it.fadeOut() }
        nextEpisodeJob?.cancel()
        playbackProgressBar.setInSeek(true)
        playbackViewModel.setSeekActive(true)
        (if (forward) nextStripeTarget else previousStripeTarget)?.let { target ->
            setCardsVisibility(true)
            seekToPosition(target, forward)
            (binding.playbackProgressBar as ProgressBar).progress = TimeUnit.SECONDS.toMillis(target).toInt()
        }
    }

    private fun resolveRating(rating: Int, configRating: Int?): Int {
        // A config without a rating hides it with -1; otherwise the content's own rating is passed
        // through.
        return if (configRating == null) -1 else rating
    }

    private fun setupRecommendations() {
        with(binding) {
            // The binding receives this fragment as its click-handler target, and the
            // recommendation row gets its adapter once per view.
            setControlsListener(this@PlaybackControlsFragment)
            obmeVexSection.adapter = ItemBridgeAdapter(recommendationsAdapter)
        }
    }

    private fun cancelHideJob() {
        hideJob?.cancel()
        hideJob = null
    }

    private fun canShowNextEpisode(): Boolean {
        // For example, with the button hidden and no job yet, the result is true; with an earlier
        // job, it is true only while playback is paused.
        return !binding.nextEpisodeButton.isVisible && (nextEpisodeJob == null || !playbackViewModel.isPlaying())
    }

    private fun cancelNextEpisode() {
        // The countdown shown through the view model is cleared only if a countdown job existed.
        nextEpisodeJob?.let { job ->
            job.cancel()
            nextEpisodeJob = null
            playbackViewModel.setCountdown(null)
        }
    }

    private fun showNextEpisode() {
        binding.nextEpisodeButton.run {
            fadeIn()
            if (playbackViewModel.ejectionLevel.value == EjectionLevel.HIDDEN) {
                requestFocus()
            }
            nextEpisodeJob = lifecycleScope.launch {
                // For a countdown of 5, the button reads 5, 4, 3, 2, 1 at one-second intervals,
                // then the episode completes. A countdown of 0 completes at once. Cancelling the
                // job stops it before completion.
                val countdown = playbackViewModel.nextEpisodeCountdown()
                repeat(countdown + 1) { index ->
                    if (index < countdown) {
                        val timeLeft = countdown - index
                        playbackViewModel.setCountdown(timeLeft)
                        text = TranslationManager.getStringById(R.string.i18n_next_episode_countdown)
                            .replace("{timeLeft}", timeLeft.toString())
                        delay(1000L)
                    } else {
                        onEpisodeCompleted()
                    }
                }
            }
        }
    }

    private fun currentLevel(): EjectionLevel? {
        return playbackViewModel.ejectionLevel.value
    }

    private fun delayKeyEvent() {
        // Only the first call in a window starts the 300 ms timer. Because held keys return early
        // while the lock is set, there is at most one step per window.
        if (delayKeyJob == null) {
            delayKeyJob = lifecycleScope.launch {
                delay(300L)
                keyDelayed = false
                delayKeyJob?.cancel()
                delayKeyJob = null
            }
        }
        keyDelayed = true
    }

    private fun getCardView(position: StripePosition): View? {
        // Cache-only positions have no card on screen, so they map to null.
        return when (position) {
            StripePosition.OUTER_LEFT -> binding.stripeOuterLeftContainer
            StripePosition.LEFT -> binding.stripeLeftContainer
            StripePosition.CENTER -> binding.stripeCenterContainer
            StripePosition.RIGHT -> binding.stripeRightContainer
            StripePosition.OUTER_RIGHT -> binding.stripeOuterRightContainer
            else -> null
        }
    }

    // Unlocks key handling once playback has started or after about 10 seconds.
    private fun enableControlsAfterPlaybackStart() {
        // Polls every 100 ms, 100 times. The flag is set as soon as the player reports PLAYING, or
        // at the last pass at about 10 s, and polling keeps running for all 100 passes either way.
        lifecycleScope.launch {
            repeat(100) { index ->
                delay(100L)
                if (playbackViewModel.player?.getState() == MediaPlayer2.PlaybackState.PLAYING || index >= 99) {
                    started = true
                }
            }
        }
    }

    private fun getStripeImageView(position: StripePosition): ImageView? {
        return when (position) {
            StripePosition.OUTER_LEFT -> binding.stripeOuterLeft
            StripePosition.LEFT -> binding.stripeLeft
            StripePosition.CENTER -> binding.stripeCenter
            StripePosition.RIGHT -> binding.stripeRight
            StripePosition.OUTER_RIGHT -> binding.stripeOuterRight
            else -> null
        }
    }

    private fun updateContentInfo(item: ProgrammeInfo) {
        Logger.d("updateDescription ${item.id} ${item.type} ${item.title}")
        // VOD items and episodes fill the description. Programmes and channels start programme
        // tracking instead: from the programme's own start, or from server now for a channel.
        when (item) {
            is Vod -> updateContentDescription(item)
            is Episode -> updateContentDescription(item)
            is Programme, is ProgrammeBase -> {
                (item as? ContentDetails)?.let { details ->
                    var since = ServerClock.getServerNow()
                    if (item !is ProgrammeBase) {
                        since = details.since
                    }
                    controlsViewModel.trackCurrentProgramme(details.id, since)
                    if (!details.thumbnailUrl.isNullOrBlank()) details.thumbnailUrl else details.posterUrl
                }
            }
        }
    }

    private fun resolveProgrammeAndChannel(
        item: ProgrammeInfo,
        programme: Programme?,
        channel: ProgrammeBase?,
    ): Pair<Programme?, ProgrammeBase?> {
        // The item itself wins; the passed programme or channel is used only when the item is not
        // of that type.
        val resolvedProgramme = (item as? Programme) ?: programme
        val resolvedChannel = (item as? ProgrammeBase) ?: channel
        return resolvedProgramme to resolvedChannel
    }

    private fun updateItemDescription(item: ProgrammeInfo, programme: Programme? = null, channel: ProgrammeBase? = null) {
        val (resolvedProgramme, resolvedChannel) = resolveProgrammeAndChannel(item, programme, channel)
        // The view model decides from the item, the previous selection and the player mode whether
        // the current programme changes; the text is refreshed either way.
        if (playbackViewModel.shouldUpdateProgramme(item, selectedProgramme, programme, playerMode)) {
            playbackViewModel.setCurrentProgramme(resolvedProgramme)
        }
        updateDescription(item, resolvedProgramme, resolvedChannel, programme, channel)
    }

    private fun findNearestSeekTarget(second: Long): Long? {
        // For example, 125 with a nearest key of 130 returns 130, while a nearest key of 140 is 15
        // away and returns null.
        val key = thumbnailStripeCache.findNearestStripeKey(second) ?: return null
        if (abs(second - key) > 10L) {
            return null
        }
        return key
    }

    private fun updateChannelDescription(item: ProgrammeInfo, channels: List<ChannelProgrammes>?) {
        // The playing channel is matched through isSameChannel against selectedItem. When the item
        // is not a Programme, the channel's current programme is looked up.
        val channel = channels?.firstOrNull {
            playbackViewModel.isSameChannel(it.channel, selectedItem)
        }?.channel
        var programme = item as? Programme
        if (programme == null) {
            programme = channel?.let { controlsViewModel.findProgrammeForChannel(it) }
        }
        selectedProgramme = programme
        // Without both a programme and a channel, the item is described only from what it is
        // itself.
        if (programme != null && channel != null) {
            updateItemDescription(item, programme, channel)
        } else {
            updateItemDescription(item, item as? Programme, item as? ProgrammeBase)
        }
    }

    private fun loadStripeImage(
        target: Long,
        position: StripePosition,
        onLoaded: (Bitmap?) -> Unit = {},
        onEmpty: () -> Unit = {},
    ) {
        // The cache maps each card position to its own time around the target before loading.
        thumbnailStripeCache.loadThumbnail(
            requireContext(),
            thumbnailStripeCache.offsetTime(target, position),
            onLoaded,
            onEmpty
        )
    }

    private fun updateLiveProgress() {
        val item = playbackViewModel.seekSeconds.value?.product
        if (item !is ProgrammeBase) {
            return
        }
        // The start of the player's live window, converted to a server-zone time, tells the view
        // model which programme is on air; without live positions nothing is tracked.
        playbackViewModel.player?.let { player ->
            val since = player.getLivePositions()?.let { ServerClock.toZonedDateTime(it.windowStartEpochMillis) }
            if (since != null) {
                controlsViewModel.trackCurrentProgramme(item.id, since)
            }
        }
    }

    private fun updateLiveDetails() {
        controlsViewModel.currentProgramme
            .take(1L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { programme ->
                binding.liveDetailsView.visibility = View.VISIBLE
                binding.liveDetailsView.setBadgeLabel(TranslationManager.getStringById(R.string.i18n_common_live))
                binding.liveDetailsView.setTitle(formatLiveTitle(programme))
                // Values are in epoch seconds. For a programme from 0 to 3600 with now at 2120,
                // elapsed is 2120, and ceil(1480/60) = 25 minutes gives 1500 seconds left.
                val start = programme.since.toEpochSecond()
                val end = programme.till.toEpochSecond()
                var now = ServerClock.getServerNow().toEpochSecond()
                val duration = end - start
                var elapsed = now - start
                var minutesLeft = ceil((end - now).toDouble() / 60).toInt()
                binding.liveDetailsView.setProgressValues(duration.toInt(), elapsed.toInt())
                binding.liveDetailsView.setTimeLeft(minutesLeft * 60)
                // Refreshes the live progress at the start of every minute.
                handler.postDelayed(object : Runnable {
                    // Recomputes from server time on every run and reposts every 60 s until the
                    // programme ends.
                    override fun run() {
                        now = ServerClock.getServerNow().toEpochSecond()
                        elapsed = now - start
                        minutesLeft = ceil((end - now).toDouble() / 60).toInt()
                        binding.liveDetailsView.setProgressValues(duration.toInt(), elapsed.toInt())
                        binding.liveDetailsView.setTimeLeft(minutesLeft * 60)
                        if (now < end) {
                            handler.postDelayed(this, 60000L)
                        }
                    }
                }, (60000 - ServerClock.getServerNow().second * 1000).toLong())
            }
            .addTo(disposables)
    }

    internal fun applyControlsLevel(level: EjectionLevel) {
        Logger.d("observer: apply ejection level ${level.name}")
        when (level) {
            // Everything, including the stripe cards, fades out.
            EjectionLevel.HIDDEN -> {
                listOf<View>(
                    binding.backgroundView,
                    binding.liveDetailsView,
                    binding.titleImage,
                    binding.titleText,
                    binding.badgeView,
                    binding.descriptionText,
                    binding.metadataText,
                    binding.settingsButton,
                    binding.playPauseButton,
                    binding.playbackProgressBar,
                    binding.currentTimeText,
                    binding.totalTimeText,
                    binding.ratingAndAdvisorListView
                ).forEach { it.fadeOut() }
                setCardsVisibility(false)
            }
            EjectionLevel.DESCRIPTION_DVB -> {
                // The description levels are skipped during a seek so they do not cover the
                // preview.
                if (playbackViewModel.isSeek()) return
                listOf<View>(
                    binding.titleText,
                    binding.badgeView,
                    binding.descriptionText,
                    binding.metadataText,
                    binding.backgroundView,
                    binding.ratingAndAdvisorListView
                ).forEach { it.fadeIn() }
                binding.groupControls.fadeOut()
            }
            EjectionLevel.DESCRIPTION_OTT -> {
                if (playbackViewModel.isSeek()) return
                listOf<View>(
                    binding.backgroundView,
                    binding.settingsButton,
                    binding.playPauseButton,
                    binding.playbackProgressBar,
                    binding.currentTimeText,
                    binding.totalTimeText,
                    binding.descriptionText,
                    binding.metadataText
                ).forEach { it.fadeIn() }
                // The title image is preferred when a drawable has loaded; otherwise the text
                // title is shown.
                if (binding.titleImage.drawable != null) {
                    binding.titleText.fadeOut()
                    binding.titleImage.fadeIn()
                } else {
                    binding.titleImage.fadeOut()
                    binding.titleText.fadeIn()
                }
                // The availability badge shows only for a known status.
                if (controlsViewModel.detailsLiveData.value?.badgeType != AvailabilityStatus.UNKNOWN) {
                    binding.badgeView.fadeIn()
                }
                requestDefaultFocus()
            }
            EjectionLevel.PLAYBACK_CONTROLS -> {
                listOf<View>(
                    binding.titleImage,
                    binding.titleText,
                    binding.badgeView,
                    binding.descriptionText,
                    binding.metadataText,
                    binding.backgroundView
                ).forEach { it.fadeOut() }
                // The rating list fades in only if hidden, so it does not replay the fade when
                // already shown.
                if (!binding.ratingAndAdvisorListView.isVisible) {
                    binding.ratingAndAdvisorListView.fadeIn()
                }
                listOf<View>(
                    binding.playPauseButton,
                    binding.currentTimeText,
                    binding.totalTimeText,
                    binding.playbackProgressBar,
                    binding.settingsButton
                ).forEach { it.fadeIn() }
                requestDefaultFocus()
            }
            EjectionLevel.LIVE -> {
                // updateLiveDetails runs while the list is built, so each LIVE level posts a fresh
                // refresh chain and fills the live details view.
                listOf<View>(
                    binding.backgroundView,
                    binding.liveDetailsView.also { updateLiveDetails() },
                    binding.settingsButton
                ).forEach { it.fadeIn() }
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Size of one bar step for seeks without stripes.
         */
        private val OTT_PREVIEW_SEEK_MS = TimeUnit.SECONDS.toMillis(10L)
        private val START_DELAY = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)
        private val SEEK_10b = TimeUnit.SECONDS.toMillis(10L)
        private val SEEK_15b = TimeUnit.SECONDS.toMillis(15L)
        private val KEY_SEEK_STEP = TimeUnit.SECONDS.toMillis(1L)
        private val TEXT_BUILDER = StringBuilder()

        /**
         * Creates the fragment with no arguments; all state arrives later through the shared view
         * model.
         */
        fun newInstance(): PlaybackControlsFragment {
            Logger.d("newInstance()")
            return PlaybackControlsFragment()
        }
    }
}
