/*
 * Hosts full-screen playback: it reads the content identity from its launch intent, hands it to
 * PlaybackViewModel, and swaps fragments as the view model's LiveData streams change. A playback
 * fragment, a controls fragment and a side panel each live in their own container, and the side
 * panel types are looked up in a map of factories and tags. Key events go first to the long-press
 * detector while an ad is showing, then through a fixed order in onKeyDown: track sheet, settings
 * key, open toolbar, controls, and back to finish. The companion resolves a playback config for a
 * programme and starts this activity with its details packed into intent extras.
 */
package pl.draribex.mobile.tv.ui.gui.playback2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelStoreOwner
import app.model.MediaSourceType
import app.model.programme.ProgrammeInfo
import app.ui.common.SingleEventLiveData
import com.google.android.exoplayer2.ui.AdViewProvider
import logging.Logger
import error.ErrorListener
import keyevents.LongPressDetector
import logging.crash.logToCrashlytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.tv.R
import pl.draribex.mobile.tv.ui.BaseActivity
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.playback2.controls.ContentType
import pl.draribex.mobile.tv.ui.gui.playback2.controls.EjectionLevel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsFragment
import pl.draribex.mobile.tv.ui.gui.playback2.bookmark.ResumePlaybackDialog
import pl.draribex.mobile.tv.ui.gui.playback2.model.PlayableConfig
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackFragment
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlayerMode
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpisodesFragment
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.MoreLikeThisFragment
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.PlaybackRecommendation
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidepanelFragment
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.RecommendationsViewModel
import playback.Content2

class PlaybackActivity : BaseActivity(), AdViewProvider {
    /**
     * Shared through Koin with the fragments hosted here, so they see the same playback state,
     * levels and toolbar selection.
     */
    val playbackViewModel: PlaybackViewModel by viewModel()
    private val sidePanelViewModel: RecommendationsViewModel by viewModel()

    /**
     * Created on first use, which is the first key event that reaches dispatchKeyEvent.
     */
    val keyHandler by lazy { LongPressDetector() }

    /**
     * The setter gets a distinct JVM name because its default name would be setControlsFragment,
     * which clashes with the private method of that name.
     */
    @set:JvmName("assignControlsFragment")
    var controlsFragment: PlaybackControlsFragment? = null
    /**
     * Kept so that later OTT_PLAYBACK emissions re-add the same fragment instance instead of
     * building a new one; cleared in onDestroy.
     */
    private var ottFragment: OttPlaybackFragment? = null
    /**
     * Follows the isTester flag of each isCasting emission and gates the long-press handling in
     * dispatchKeyEvent.
     */
    private var adShowing = false
    /**
     * Throws NullPointerException before setControlsFragment runs or after onDestroy clears the
     * field.
     */
    val controlsStoreOwner: ViewModelStoreOwner get() = controlsFragment!!

    /**
     * One shared tag for the playback fragment, so removePlaybackFragment finds whichever one
     * addPlaybackFragment last placed.
     */
    private val fragmentTag = "PB_TAG"
    /**
     * Each toolbar type maps to a factory and a tag; openToolbar builds with the factory and
     * closeToolbar removes by the same tag, so both must use this map.
     */
    private val fragmentsByToolbarEntry: Map<ContentType, Pair<() -> Fragment, String>> =
        mapOf(
            ContentType.LIVE_EPG to (SidepanelFragment.Companion::create to "PlaybackLiveEpgFragment"),
            ContentType.RECOMMENDATIONS to (MoreLikeThisFragment.MoreLikeThisFactory::create to "PlaybackRecommendationsFragment"),
            ContentType.SERIES to (EpisodesFragment.EpisodesFragmentFactory::create to "PlaybackCurrentSeasonEpisodesFragment"),
        )

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Logger.debug("dispatchKeyEvent ${KeyEvent.keyCodeToString(event?.keyCode ?: 0)}")
        // A confirmed long press during an ad toggles autoplay and consumes the event, so
        // onKeyDown and onKeyUp never see it.
        if (adShowing && keyHandler.isLongPressConfirmed(event)) {
            playbackViewModel.toggleAutoPlay()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("onCreate()")
        // A restored instance is logged and closed at once; super.onCreate still has to run
        // because Android requires it, and passing null keeps saved fragments from being restored.
        if (savedInstanceState != null) {
            logToCrashlytics(
                "PlaybackActivity was restored from saved state, this should not happen!",
                savedInstanceState.toString()
            )
            super.onCreate(null)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback2_activity)

        // Runs before the view model calls below, and commitNow attaches the fragment
        // synchronously, so controlsStoreOwner is usable from here on.
        setControlsFragment(PlaybackControlsFragment.newInstance())

        playbackViewModel.setLevel(EjectionLevel.HIDDEN)
        playbackViewModel.postponeAutoHideControls()
        hideSettings()

        // The enum extras are ordinals written by launch; a missing extra falls back to NOT_KNOWN
        // and a missing id to -123, but an ordinal outside the enum's range makes values() throw.
        playbackViewModel.setPlaybackData(
            intent.getIntExtra(EXTRA_ID, -123),
            Content2.ContentType.values()[intent.getIntExtra(EXTRA_TYPE, Content2.ContentType.NOT_KNOWN.ordinal)],
            PlayerMode.PLAYBACK,
            MediaSourceType.values()[intent.getIntExtra(EXTRA_M_TYPE, MediaSourceType.NOT_KNOWN.ordinal)],
            PlaybackType.values()[intent.getIntExtra(EXTRA_V_TYPE, PlaybackType.NOT_KNOWN.ordinal)],
            intent.getBooleanExtra(EXTRA_AUTOPLAY, false)
        )

        playbackViewModel.isPlaybackActive().observe(this) { playbackFragment ->
            Logger.debug("vm.fragmentToShow.observe ${playbackFragment.name}")

            when (playbackFragment) {
                // Replacing under fragmentTag keeps at most one playback fragment in the
                // container.
                PlaybackViewModel.PlaybackPanel.OTT_PLAYBACK -> addPlaybackFragment(ottFragment ?: OttPlaybackFragment.newInstance().also { ottFragment = it })
                PlaybackViewModel.PlaybackPanel.BOOKMARK_DIALOG -> {
                    // The playback fragment is removed before the resume dialog is shown, so
                    // playback is not on screen behind it.
                    removePlaybackFragment()
                    ResumePlaybackDialog.newInstance().show(supportFragmentManager, "bookmark")
                }

                PlaybackViewModel.PlaybackPanel.PROGRAMME_LIST -> openToolbar(ContentType.LIVE_EPG)
                PlaybackViewModel.PlaybackPanel.RECOMMENDATIONS_LIST -> openToolbar(ContentType.RECOMMENDATIONS)
                PlaybackViewModel.PlaybackPanel.SERIES_PANEL -> openToolbar(ContentType.SERIES)
            }
        }

        playbackViewModel.isCasting().observe(this) {
            adShowing = it.isTester
        }

        // Live OTT items are skipped here; any other product re-initialises the side panel with
        // its id.
        playbackViewModel.seekSeconds.observe(this) { product: PlaybackDataModel? ->
            val current = product?.product ?: return@observe
            if (current.type == Content2.ContentType.OTT_LIVE) return@observe

            sidePanelViewModel.init(current.id)
        }

        // This and the observer above both feed sidePanelViewModel.init, so the most recent
        // emission from either one decides the side panel content.
        playbackViewModel.isFrozen().observe(this) { current ->
            if (current == null) return@observe
            sidePanelViewModel.init(current.id)
        }

        sidePanelViewModel.selectedRecommendation.observe(this) { onSidePanelEvent(it) }
    }

    override fun onDestroy() {
        Logger.debug("onDestroy()")
        // Dropping the fragment references here makes controlsStoreOwner fail fast after
        // destruction.
        ottFragment = null
        controlsFragment = null
        if (isChangingConfigurations) {
            logToCrashlytics(
                "Configuration has changed causing activity recreation, this should not happen!",
                "changingConfigurations=$changingConfigurations"
            )
        }
        super.onDestroy()
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        Logger.debug("onGenericMotionEvent $event")
        return super.onGenericMotionEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.debug("onKeyDown ${KeyEvent.keyCodeToString(event?.keyCode ?: 0)}")
        if (event == null) return false
        // Every key press, handled or not, postpones auto-hiding of the controls.
        playbackViewModel.postponeAutoHideControls()

        var handled = true
        var messagePrefix = "onKeyEvent handled"
        val isBack = keyCode == KeyEvent.KEYCODE_BACK
        val isSettingsKey =
            keyCode == KeyEvent.KEYCODE_SETTINGS || keyCode == KeyEvent.KEYCODE_INFO || keyCode == KeyEvent.KEYCODE_F10
        // Branches are tried in order, so an open track sheet takes every key first. For example,
        // KEYCODE_INFO with the sheet closed reaches the second branch and opens it, returning
        // true.
        when {
            playbackViewModel.isTrackSheetOpenNow() -> {
                if (isBack || isSettingsKey) {
                    hideSettings()
                    messagePrefix += ": hide settings"
                } else {
                    handled = super.onKeyDown(keyCode, event)
                    messagePrefix = "onKeyEvent not handled: setting visible"
                }
            }

            isSettingsKey -> {
                playbackViewModel.openTrackSheet()
                messagePrefix += ": open settings"
            }

            // Back closes whichever toolbar firstLoad reports; other keys fall through to the
            // default handling.
            playbackViewModel.firstLoad() != null -> {
                if (isBack) {
                    closeToolbar(playbackViewModel.firstLoad()!!)
                    messagePrefix += ": close toolbar ${playbackViewModel.firstLoad()}"
                } else {
                    handled = super.onKeyDown(keyCode, event)
                    messagePrefix =
                        "onKeyEvent not handled: toolbar open ${playbackViewModel.firstLoad()}"
                }
            }

            // Returns straight away, so a key the controls consume skips the debug log below.
            controlsFragment?.onKeyEvent(event) == true -> return true

            // Back finishes the activity only once the controls are hidden.
            !playbackViewModel.isControlsVisible() && !playbackViewModel.isTrackSheetOpenNow() && isBack -> {
                messagePrefix += ": finish playback"
                finish()
            }

            else -> {
                handled = super.onKeyDown(keyCode, event)
                messagePrefix = "onKeyEvent not handled"
            }
        }
        Logger.debug(messagePrefix)
        return handled
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) return false

        // Key-up events go through the same onKeyEvent hook as key-down, so the controls see both
        // halves of a press.
        if (controlsFragment?.onKeyEvent(event) == true)
            return true

        return super.onKeyUp(keyCode, event)
    }

    override fun getErrorSubject(): SingleEventLiveData<Throwable> = playbackViewModel.errorSubject

    override fun showErrorMessage(
        activity: FragmentActivity,
        exception: Throwable,
        isFatalError: Boolean,
        relatedProgramme: ProgrammeInfo?,
        platformReportId: ErrorListener?
    ) {
        // The isFatalError argument is ignored; every error from this screen is shown as fatal.
        super.showErrorMessage(activity, exception, true, relatedProgramme, platformReportId)
    }

    override fun onError(exception: Throwable?) {}

    /**
     * Supplies the layout's ad container to the player's ad overlay.
     */
    override fun getAdViewGroup(): ViewGroup = findViewById<FrameLayout>(R.id.adViewContainer)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; extras are read once in onCreate, so a new intent does
        // not reach the view model through the shown code.
        setIntent(intent)
    }

    fun hideSettings() = playbackViewModel.hideTrackSheet()

    fun hideControls() {
        playbackViewModel.setLevel(EjectionLevel.HIDDEN)
    }

    /**
     * Does nothing when no fragment carries the tag; the removal uses the slide-out animation.
     */
    fun removeFragmentByTag(tag: String?) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            val tr = supportFragmentManager.beginTransaction()
            tr.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
            tr.remove(fragment)
            tr.commit()
        }
    }

    fun closeToolbar(contentType: ContentType) {
        val fragmentProvider = fragmentsByToolbarEntry[contentType]
        if (fragmentProvider != null)
            removeFragmentByTag(fragmentProvider.second)
        // The active toolbar is cleared even when the content type has no entry in the map.
        playbackViewModel.setActiveToolbar(null)
    }

    private fun onSidePanelEvent(event: PlaybackRecommendation) {
    }

    /**
     * commitAllowingStateLoss lets this run from a LiveData callback after state has been saved
     * without throwing.
     */
    private fun removePlaybackFragment() {
        val existing: Fragment = this@PlaybackActivity.supportFragmentManager
            .findFragmentByTag(fragmentTag) ?: return

        val tr: FragmentTransaction = supportFragmentManager.beginTransaction()
        tr.remove(existing)

        tr.commitAllowingStateLoss()
    }

    private fun addPlaybackFragment(fragment: PlaybackScreenBase) {
        val tr: FragmentTransaction = supportFragmentManager.beginTransaction()
        tr.replace(R.id.playbackFragmentContainer, fragment, fragmentTag)

        tr.commitAllowingStateLoss()
    }

    /**
     * The field is assigned before the commit so it already refers to the new fragment while that
     * fragment is being attached.
     */
    private fun setControlsFragment(fragment: PlaybackControlsFragment) {
        controlsFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.playbackControlsContainer, fragment, fragment.javaClass.simpleName)
            .commitNow()
    }

    private fun addSidePanelFragment(fragment: Fragment, tag: String) {
        val tr: FragmentTransaction = supportFragmentManager.beginTransaction()

        tr.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
        // Replace leaves at most one side panel in its container, so opening a second toolbar
        // swaps the first one out.
        tr.replace(R.id.sidePanelContainer, fragment, tag)

        tr.commit()
    }

    private fun openToolbar(contentType: ContentType) {
        // Controls are hidden first so the side panel is not shown on top of them.
        hideControls()
        val fragmentProvider = fragmentsByToolbarEntry[contentType]
        if (fragmentProvider != null) {
            val provider = fragmentProvider.first
            val fragment = provider()
            val tag = fragmentProvider.second
            addSidePanelFragment(fragment, tag)
        }
        playbackViewModel.setActiveToolbar(contentType)
    }

    /**
     * A KoinComponent so that openPlayable can get PlaybackConfigResolver without an activity
     * instance.
     */
    companion object : KoinComponent {
        private const val EXTRA_ID = "id"
        private const val EXTRA_DVB_ID = "dvb id"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_M_TYPE = "m type"
        private const val EXTRA_V_TYPE = "v type"
        private const val EXTRA_AUTOPLAY  = "autoplay"

        @SuppressLint("CheckResult")
        fun openPlayable(
            context: Context?,
            item: ProgrammeInfo,
            mediaType: MediaSourceType = item.mediaType,
            videoType: PlaybackType = item.programmeType,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            isAutoplay: Boolean = false
        ) {
            // A null context returns quietly without resolving anything.
            if (context == null) {
                return
            }

            // The subscription is not kept, so it cannot be disposed once the caller goes away.
            // Errors in the stream are only logged.
            get<PlaybackConfigResolver>().getPlaybackConfig(
                item,
                mediaType,
                videoType
            ).subscribe(
                {
                    // Only Config launches playback. EventProgrammeConfig does nothing, and
                    // ErrorConfig shows a dialog, which requires the context to be a
                    // FragmentActivity or the cast throws.
                    when (it) {
                        is PlayableConfig.Config -> launch(
                            context,
                            it.id,
                            it.optionalDvbId,
                            it.type,
                            it.mediaType,
                            it.videoType,
                            resultLauncher,
                            isAutoplay,
                        )

                        is PlayableConfig.EventProgrammeConfig -> {}
                        is PlayableConfig.ErrorConfig -> ModalDialogFragment.showErrorDialog(context as FragmentActivity, it.exception, false, item.title)
                    }
                },
                Logger::e
            )
        }

        fun play(
            context: Context?,
            item: Content2,
            mediaType: MediaSourceType?,
            videoType: PlaybackType
        ) {
            // The item must be a ProgrammeInfo, or the cast throws ClassCastException. A null
            // media type falls back to the item's own.
            openPlayable(context, item as ProgrammeInfo, mediaType ?: item.mediaType, videoType)
        }

        fun launch(
            ctx: Context,
            id: Int,
            dvbId: Long,
            type: Content2.ContentType,
            mediaType: MediaSourceType,
            videoType: PlaybackType,
            resultLauncher: ActivityResultLauncher<Intent>?,
            isAutoplay: Boolean
        ) {
            Logger.debug("start() $id ${type.name}")
            // setFlags replaces any flags already set on the intent instead of adding to them.
            val intent = Intent(ctx, PlaybackActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_DVB_ID, dvbId)
                .putExtra(EXTRA_TYPE, type.ordinal)
                .putExtra(EXTRA_M_TYPE, mediaType.ordinal)
                .putExtra(EXTRA_V_TYPE, videoType.ordinal)
                .putExtra(EXTRA_AUTOPLAY, isAutoplay)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Without a result launcher the activity is started directly.
            resultLauncher?.launch(intent) ?: ctx.startActivity(intent)
        }
    }
}
