/*
 * Shows a product's details screen on a TV interface and drives it from a ProductDetailsViewModel
 * built from the fragment arguments. The view model and three shared view models feed LiveData
 * streams whose observers rebuild the action buttons, load the title and blurred background
 * images, show live progress, the PIN overlay and side panels. Every action button click goes
 * through handleOnActionClickedListener, which opens login, the player, a trailer, a payment
 * dialog or a side fragment in the child fragment manager. Observers are added in onViewCreated
 * and again when the fragment is shown, and removed when it is hidden or its view is destroyed.
 * The binding exists only between onCreateView and onDestroyView, and the two live Rx timers are
 * disposed in onPause.
 */
package pl.draribex.mobile.tv.ui.gui.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.blur.BlurTransformation
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import colors.parseColorSafe
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.button.MaterialButton
import app.databinding.AutoplayButtonBinding
import app.databinding.DetailOverviewActionButtonBinding
import app.databinding.DetailOverviewBuyOnWebInfoBinding
import app.databinding.DetailOverviewSoonViewBinding
import app.databinding.FavouriteButtonBindingBase
import app.databinding.RaspDetailFragmentBinding
import app.errors.FatalMessageError
import catalog.util.ProgressDrawableFactory
import catalog.util.buildScaledUrl
import app.input.KeyEventHandler
import scheduler.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger
import app.model.MediaSourceType
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.domain.model.player.PlaybackType
import playback.Content2
import playback.DetailedPlaybackItem
import pl.draribex.mobile.tv.R
import pl.draribex.mobile.tv.ui.gui.details.components.startAutoplay
import pl.draribex.mobile.tv.ui.gui.details.description.DescriptionFragment
import app.epg2.ActionItem
import pl.draribex.mobile.tv.ui.gui.details.recommendation.RecommendationFragment
import pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.view.SeasonEpisodesFragment
import pl.draribex.mobile.tv.ui.gui.dialog.age.AgeRestrictionDialogFragment
import pl.draribex.mobile.tv.ui.gui.dialog.age.AgeRestrictionViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinDialog
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryHelper
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryViewModel
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbPlaybackActivity
import pl.draribex.mobile.tv.ui.login.LoginFragment
import pl.draribex.mobile.tv.ui.model.DetailOverviewUiModel
import pl.draribex.mobile.tv.utils.ProgressCalculator
import pl.draribex.mobile.tv.utils.TickingCountDownTimer
import pl.draribex.mobile.tv.utils.isOttContentType
import pl.draribex.mobile.tv.utils.isOttLive
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import app.model.programme.ProgrammeInfo
import app.bundle.Serial
import locale.LocaleProvider
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Implements KeyEventHandler; onBackPressed returns true when the press was handled here and false
 * when the caller should handle it.
 */
class DetailsFragment : Fragment(), KeyEventHandler {

    /**
     * Assigned in onCreateView, so every method that touches it, including the lifecycle callbacks
     * below, must run after the view was created.
     */
    private lateinit var detailsViewModel: ProductDetailsViewModel
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance that
     * onCreateView registered on the parent fragment manager.
     */
    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener

    /**
     * Handle of the ten second live progress refresh from scheduleDelayedAction; it is replaced by
     * refreshLiveStatus and disposed in onPause.
     */
    private var delayedActionTimer: Disposable? = null
    /**
     * Handle of the end-of-broadcast refetch from startLiveCountdown; startLiveCountdown disposes
     * the previous one before scheduling a new one, and onPause disposes it.
     */
    private var countdownTimer: Disposable? = null
    /**
     * Observer that bindCountdownTimer attaches to the PIN request stream; it is kept so the next
     * call can detach it before attaching a new one.
     */
    private var countdownPinObserver: Observer<ProductDetailsViewModel.AdultProductDetails?>? = null
    /**
     * While false, the next actions emission rebuilds all buttons; once showActions sets it to
     * true, later emissions only refocus the first action. It is reset before opening seasons or
     * recommendations and after a playback result, so the following emission rebuilds the buttons.
     */
    private var actionsReady = false

    private val sideViewModel: DeeplinkViewModel by sharedViewModel()
    private val pinViewModel: PinEntryViewModel by sharedViewModel()
    private val ageViewModel: AgeRestrictionViewModel by sharedViewModel()


    /**
     * Views gathered by collectFocusableViews and toggled together by setFocusableChildren; it is
     * shared by the menu and this fragment's views and is cleared only in
     * restoreFocusFromSideFragment.
     */
    private val focusableViews = mutableListOf<View>()
    /**
     * View that held focus before a side panel opened; restoreFocusFromSideFragment gives focus
     * back to it.
     */
    private var lastFocusedView: View? = null
    /**
     * Filled from the DVB channel id stream; while it is non-zero, the Play action opens the DVB
     * player with this value instead of the normal player.
     */
    private var resumePosition: Long = 0
    /**
     * Set when the favourite action is inflated; until then it is null and the favourite state
     * observer returns without updating an icon.
     */
    private var favoriteButton: MaterialButton? = null
    /**
     * Cleared in onDestroyView; getBinding throws while it is null.
     */
    private var binding: RaspDetailFragmentBinding? = null


    /**
     * Evaluated once per fragment instance; it is null when no preview params were passed, and
     * playPreview uses it to decide the play button flag.
     */
    private val productId: Long? by lazy {
        arguments?.getParcelable<VideoPreviewParams>("VIDEO_PREVIEW_PARAMS")?.startTime
    }

    companion object {
        /**
         * Stores its arguments under the same keys that onCreateView and onPlaybackResult read;
         * preview params are written only when they are non-null, while a null section name is
         * stored as null.
         */
        fun newInstance(
            id: Int,
            videoPreviewParams: VideoPreviewParams? = null,
            openPlayerWhenHaveAccess: Boolean = false,
            entrySectionName: String? = null,
        ) = DetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("ID", id)
                videoPreviewParams?.let { putParcelable("VIDEO_PREVIEW_PARAMS", it) }
                putBoolean(
                    "OPEN_PLAYER_WHEN_HAVE_ACCESS", openPlayerWhenHaveAccess
                )
                putString("ENTRY_SECTION_NAME", entrySectionName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // A missing ID yields -123, and missing arguments yield null; these values go to Koin's
        // parametersOf by position, so their order must match the parameters the view model
        // factory expects.
        val id = arguments?.getInt("ID", -123)
        val openPlayerWhenHaveAccess = arguments?.getBoolean("OPEN_PLAYER_WHEN_HAVE_ACCESS", false)
        detailsViewModel = getViewModel {
            parametersOf(
                id,
                openPlayerWhenHaveAccess,
                arguments?.getParcelable<VideoPreviewParams>("VIDEO_PREVIEW_PARAMS"),
                arguments?.getString("ENTRY_SECTION_NAME")
            )
        }
        // Passing the view model to the binding lets the layout's data-binding expressions read
        // it.
        binding = RaspDetailFragmentBinding.inflate(layoutInflater).apply {
            setDetails(detailsViewModel)
        }

        // Refocuses the view whenever the parent back stack changes; the listener is added here
        // and removed in onDestroyView.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            onBackStackChanged()
        }
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        return getBinding().root
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {

    }

    /**
     * Three outcomes. An open menu is collapsed and the press is consumed. With no side fragment
     * on the child back stack, the preview stops and false hands the press back. Otherwise the
     * side fragment is popped and the visible flag is cleared, and the observer of that flag
     * restores focus.
     */
    override fun onBackPressed(): Boolean {
        val mainActivity = requireActivity() as MainActivity
        return if (mainActivity.isMenuOpen()) {
            mainActivity.collapseMenu()
            true
        } else {
            val backStackEntryCount = childFragmentManager.backStackEntryCount
            if (backStackEntryCount < 1) {
                stopPreview()
                false
            } else {
                childFragmentManager.popBackStack()
                detailsViewModel.setSideFragmentVisible(false)
                true
            }
        }
    }

    /**
     * Observers are attached only here and in onHiddenChanged, because viewLifecycleOwner exists
     * only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
    }

    /**
     * Hiding detaches all view-owned observers and gives focus back to the main screen; showing
     * attaches the observers again and refreshes the play button. super runs last, after either
     * branch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Observing with viewLifecycleOwner needs a created view; if the fragment has not
            // reached CREATED yet, the state is logged to Crashlytics instead of observing.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                observeViewModel()
                refreshPlaybackButton()
                // Remove every other fragment from the activity's fragment manager
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                for (f in requireActivity().supportFragmentManager.fragments) {
                    if (f !is DetailsFragment) {
                        transaction.remove(f)
                    }
                }
                transaction.commit()
            } else {
                // Logged as a message with a FatalMessageError cause; the fragment keeps running
                // without observers.
                CrashlyticsAnalytics.logMessage(
                    "${DetailsFragment::class.simpleName} onHiddenChanged",
                    FatalMessageError("Unable to observe data with current state = ${lifecycle.currentState}")
                )
            }
        } else {
            unsubscribeObservers()
            restoreFocusFromSideFragment()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Restarts the live timers that onPause disposed, asks the view model to reload a product that
     * was not available, and prepares the preview again with the play button flag set.
     */
    override fun onResume() {
        super.onResume()
        val item = detailsViewModel.getProductItemLiveData().value
        if (item != null && item.type.isOttLive) {
            refreshLiveStatus(item)
        }
        detailsViewModel.reloadIfNotAvailable()
        refreshPlaybackButton()
    }

    /**
     * Stops timers and the preview while the fragment is not visible. If a side panel is open, the
     * menu was disabled by moveFocusToSideFragment, so it is enabled again here to stay usable
     * outside this screen.
     */
    override fun onPause() {
        countdownTimer?.dispose()
        delayedActionTimer?.dispose()
        if (detailsViewModel.isSideFragmentVisible().value == true) {
            val menu = requireActivity().findViewById<View>(R.id.menu) as ViewGroup
            menu.setFocusableChildren(true)
        }
        detailsViewModel.clearAdultDetails()
        stopPreview()
        super.onPause()
    }

    override fun onStop() {
        stopPreview()
        super.onStop()
    }

    /**
     * stopPreview must run before the binding is cleared, because it reaches the video view
     * through getBinding, which throws on null.
     */
    override fun onDestroyView() {
        stopPreview()
        binding = null
        unsubscribeObservers()
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    //region OBSERVERS
    private fun unsubscribeObservers() {
        // removeObservers(owner) drops every observer tied to the view lifecycle owner, so the PIN
        // observer added by bindCountdownTimer on the same owner is removed here as well.
        detailsViewModel.getDetailsOverviewLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getDetailsActionsLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getFavouriteLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getOpenPlayerLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.isSideFragmentVisible().removeObservers(viewLifecycleOwner)
        detailsViewModel.getHasSeasonsLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getPreviewParamsLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getProductItemLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getDvbChannelIdLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getErrorEvent().removeObservers(viewLifecycleOwner)
        detailsViewModel.getPinRequestLiveData().removeObservers(viewLifecycleOwner)
        detailsViewModel.getLoginRequiredLiveData().removeObservers(viewLifecycleOwner)
        pinViewModel.pinVerified.removeObservers(viewLifecycleOwner)
        ageViewModel.agreed.removeObservers(viewLifecycleOwner)
        sideViewModel.closeEvent.removeObservers(viewLifecycleOwner)
    }

    /**
     * Runs only while the fragment is attached; it focuses the root view first, then moves focus
     * on to the side container when a side panel is visible.
     */
    private fun onBackStackChanged() {
        if (isAdded) {
            view?.requestFocus()
            if (detailsViewModel.isSideFragmentVisible().value == true) getBinding().sideFragmentContainer.requestFocus()
        }
    }

    private fun observeViewModel() {
        // The binding is captured once, so the observers below keep the instance that existed when
        // they were attached.
        val binding = getBinding()
        Logger.debug("loadData()")

        // The first emission builds the buttons; after that, actionsReady makes repeated emissions
        // only refocus the first action.
        detailsViewModel.getDetailsActionsLiveData().observe(viewLifecycleOwner) { actionsData: ProductDetailsViewModel.DetailsActionsData ->
            if (!actionsReady) {
                showActions(actionsData)
            } else {
                focusFirstAction()
            }
        }

        // A null state counts as not favourite; the icon is updated only after the favourite
        // button has been inflated.
        detailsViewModel.getFavouriteLiveData().observe(viewLifecycleOwner) { state: ProductDetailsViewModel.FavoriteState? ->
            val isFav =
                state === ProductDetailsViewModel.FavoriteState.IS_FAV
            val btn = favoriteButton ?: return@observe
            btn.setIcon(getFavoriteIcon(isFav))
        }
        // Refocuses the first action only when the overview is a SERIAL and the stream reports no
        // seasons; null and true do nothing.
        detailsViewModel.getHasSeasonsLiveData().observe(viewLifecycleOwner) { hasSeasons: Boolean? ->
            val uiModel = detailsViewModel.getDetailsOverviewLiveData().value
            if (uiModel != null) {
                if (hasSeasons == false && uiModel.type == Content2.ContentType.SERIAL) {
                    focusFirstAction()
                }
            }
        }
        // With a title image URI, the image is shown and the text is made INVISIBLE, so it keeps
        // its layout space; without one, the text is shown and the image is GONE. Live items
        // refresh their live status, while other items hide the live period and progress.
        detailsViewModel.getDetailsOverviewLiveData().observe(viewLifecycleOwner) { uiModel: DetailOverviewUiModel ->
            if (uiModel.titleImageUri != null) {
                binding.titleImage.visibility = View.VISIBLE
                binding.titleText.visibility = View.INVISIBLE
                loadTitleImage(uiModel.titleImageUri)
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleImage.visibility = View.GONE
            }
            if (uiModel.type.isOttLive) {
                refreshLiveStatus(detailsViewModel.getCurrentItem())
            } else {
                getBinding().liveTimeView.visibility = View.GONE
                hideLiveProgress()
            }
            // The blurred background is shown only for adult content or an adult profile
            if (uiModel.rating < 18 && (detailsViewModel.getAdultAge() ?: 0) < 18) {
                return@observe
            }
            // Strips the size placeholders from the art URI; for example
            // ".../{width:1280}x{height:720}" becomes ".../1280x720" before it is passed to Coil.
            loadBlurredBackgroundCoil(
                uiModel.imageArt16x9Uri
                    .replace("{width:", "")
                    .replace("}", "")
                    .replace("{height:", "")
            )
        }
        // Starts playback in autoplay mode when the flag is true, then reports this through
        // onPlayerOpened; false emissions are ignored.
        detailsViewModel.getOpenPlayerLiveData().observe(viewLifecycleOwner) {
            if (it) {
                startPlaybackIfAllowed(true)
                detailsViewModel.onPlayerOpened()
            }
        }

        // Null means no answer yet. After any answer the first action gets focus: acceptance opens
        // the player with autoplay and the adult age, but only for a ProgrammeInfo item, while
        // refusal stops the loading state. The agreement is then cleared.
        ageViewModel.agreed.observe(viewLifecycleOwner) { agreed: Boolean? ->
            if (agreed != null) {
                focusFirstAction()
                if (agreed) {
                    val item = detailsViewModel.getProductItemLiveData().value
                    if (item is ProgrammeInfo) {
                        openPlayerScreen(item, true, detailsViewModel.getAdultAge())
                    }
                } else {
                    detailsViewModel.stopLoading()
                }
                ageViewModel.clearAgreement()
            }
        }
        // When a side fragment closes, the current main actions are checked again so that a
        // pending first-display autoplay can start Play.
        sideViewModel.closeEvent.observe(viewLifecycleOwner) { _: Void? ->
            val actions = detailsViewModel.getDetailsActionsLiveData().value?.mainAction
            setFavouriteState(actions, detailsViewModel.autoPlayOnFirstDisplay)
        }
        // Starts the inline video preview at the start time given with the params.
        detailsViewModel.getPreviewParamsLiveData().observe(viewLifecycleOwner) { params: VideoPreviewParams ->
            getBinding().videoPreviewView.startPlayback(params.uri, params.startTime)
        }
        // Each new product item prepares the preview again; OTT content types pass true for
        // openPlayer, and the play button flag is left to productId.
        detailsViewModel.getProductItemLiveData().observe(viewLifecycleOwner) { item: Content2 ->
            playPreview(item.type.isOttContentType)
        }
        detailsViewModel.getDvbChannelIdLiveData().observe(viewLifecycleOwner) {
            resumePosition = it
        }
        // Errors are forwarded to the shared DeeplinkViewModel, which handles them outside this
        // fragment.
        detailsViewModel.getErrorEvent().observe(viewLifecycleOwner) { cause: Throwable ->
            sideViewModel.postError(cause)
        }
        // A null request or one without a warning clears the dimming overlay. A request with a
        // warning dims the foreground and shows the PIN dialog with the product id, type and paid
        // flag.
        detailsViewModel.getPinRequestLiveData().observe(viewLifecycleOwner) { pinRequest: ProductDetailsViewModel.AdultProductDetails? ->
            if (pinRequest == null) {
                clearOverlay()
                return@observe
            }
            if (pinRequest.showWarning) {
                getBinding().foregroundOverlay.foreground = ColorDrawable(parseColorSafe("#E6000000"))
                PinDialog.showPinDialog(activity, pinRequest.id, pinRequest.type, pinRequest.isPaid)
            } else {
                clearOverlay()
            }
        }
        // Only a verified PIN lifts the overlay; a false result leaves the screen dimmed.
        pinViewModel.pinVerified.observe(viewLifecycleOwner) { isPinOk: Boolean ->
            if (isPinOk) {
                clearOverlay()
            }
        }
        // Shows the inactive gradient over the details while a side panel is open and moves focus
        // into or out of the panel to match.
        detailsViewModel.isSideFragmentVisible().observe(viewLifecycleOwner) { showSideView: Boolean ->
            getBinding().detailsInactiveGradient.visibility = if (showSideView) View.VISIBLE else View.GONE
            if (showSideView) {
                moveFocusToSideFragment()
            } else {
                restoreFocusFromSideFragment()
            }
        }
        // Opens the login fragment through the shared view model, then reports the request with
        // onLoginRequested.
        detailsViewModel.getLoginRequiredLiveData().observe(viewLifecycleOwner) { required: Boolean ->
            if (required) {
                sideViewModel.openFragment(LoginFragment.newInstance())
                detailsViewModel.onLoginRequested()
            }
        }
    }
    //endregion

    private fun moveFocusToSideFragment() {
        // The menu is disabled first, through the same shared list that the root call below uses.
        val menu = requireActivity().findViewById<View>(R.id.menu) as ViewGroup
        menu.setFocusableChildren(false)
        val rootView = view
        if (rootView != null) {
            // The focused view is recorded only if it is not the side container, so a repeated
            // call does not replace the real previous focus with the container.
            if (rootView.findFocus() != rootView.findViewById<View>(R.id.sideFragmentContainer)) lastFocusedView =
                rootView.findFocus()
            // collectFocusableViews skips the side container and its subtree, so the panel stays
            // focusable after the root's children are disabled below.
            rootView.findViewById<View>(R.id.sideFragmentContainer)?.isFocusable = true
            rootView.findViewById<View>(R.id.sideFragmentContainer)?.requestFocus()
            (rootView as ViewGroup).setFocusableChildren(false)
        }
    }

    private fun restoreFocusFromSideFragment() {
        // setFocusableChildren works on the shared focusableViews list, so this call also enables
        // the fragment views gathered while the panel was opening, not only the menu.
        val menu = requireActivity().findViewById<View>(R.id.menu) as ViewGroup
        menu.setFocusableChildren(true)

        val rootView = view
        if (rootView != null) {
            // The container loses focusability again, and the list is cleared afterwards so the
            // next opening rescans the current views.
            rootView.findViewById<View>(R.id.sideFragmentContainer)?.isFocusable = false
            (rootView as ViewGroup).setFocusableChildren(true)
            focusableViews.clear()
        }
        // If no focus was recorded, this does nothing and focus stays where the framework left it.
        lastFocusedView?.requestFocus()
    }

    /**
     * A null item is ignored; the inline preview is stopped before trailer playback launches, so
     * the two do not play together.
     */
    fun openTrailer(item: Content2?, mediaSourceType: MediaSourceType?) {
        if (item == null) return
        stopPreview()
        PlaybackActivity.play(
            requireContext(), item, mediaSourceType, PlaybackType.TRAILER
        )
    }

    private fun bindCountdownTimer(timer: TickingCountDownTimer) {
        // The timer is started before the observer is attached; its tick and finish behaviour come
        // from startAutoplay, whose callback runs the Play click handler.
        timer.start()
        // Each call replaces the previous observer. Any later required PIN request cancels this
        // autoplay countdown.
        countdownPinObserver?.let { detailsViewModel.getPinRequestLiveData().removeObserver(it) }
        // Only a request with showWarning cancels the countdown; null requests or requests without
        // a warning let it keep running.
        val observer = Observer<ProductDetailsViewModel.AdultProductDetails?> { pinRequest ->
            if (pinRequest != null && pinRequest.showWarning) {
                timer.cancel()
            }
        }
        countdownPinObserver = observer
        detailsViewModel.getPinRequestLiveData().observe(viewLifecycleOwner, observer)
    }

    /**
     * Schedules a refetch of product details just after the live broadcast ends. Non-live items
     * return null, while live items must have a schedule.
     */
    private fun startLiveCountdown(item: Content2): Disposable? {
        if (!item.type.isOttLive) return null
        val now = LocaleProvider.now()
        val liveEndTimestamp: Long = item.schedule!!.toEpochSecond()
        val nowTimestamp: Long = now.toEpochSecond()
        // The delay in seconds is end minus now plus one; for example, with end 1000 and now 940
        // the refetch runs after 61 s. If the end has already passed, null is returned and the
        // previous timer is not disposed here.
        val timeMillis = liveEndTimestamp - nowTimestamp + 1
        if (timeMillis > 0) {
            countdownTimer?.dispose()
            // There is no observeOn here, so fetchProductDetails runs on the scheduler that delay
            // uses, which RxJava sets to computation by default.
            return Single.just(Unit)
                .delay(timeMillis, TimeUnit.SECONDS)
                .doOnSuccess { detailsViewModel.fetchProductDetails(true) }
                .subscribe()
        }
        return null
    }

    /**
     * Updates the live progress once on subscribe and once more on the main thread after 10 s;
     * Observable.just emits a single item, so it does not repeat.
     */
    private fun scheduleDelayedAction(item: Content2): Disposable? {
        if (!item.type.isOttLive) return null

        delayedActionTimer?.dispose()
        return Observable.just(Unit)
            .delay(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { updateLiveProgress(item) }
            .doOnNext { updateLiveProgress(item) }
            .ignoreElements()
            .subscribe()
    }

    /**
     * Prepares the preview again with the play button flag forced to true; it does nothing while
     * no product item has arrived.
     */
    internal fun refreshPlaybackButton() {
        val item = detailsViewModel.getProductItemLiveData().value
        if (item != null) {
            playPreview(item.type.isOttContentType, true)
        }
    }

    private fun playPreview(openPlayer: Boolean, hidePlayButton: Boolean? = null) {
        // Nothing happens while the view model has no preview URL; an empty URL is handled in
        // loadBlurredBackground.
        val streamUrl = detailsViewModel.getProductPreviewUrl() ?: return


        // An explicit hidePlayButton wins. Otherwise a productId of 0 gives true, any other value
        // gives false, and missing preview params give true.
        val localStarTime = hidePlayButton ?: productId?.let { it == 0L } ?: true
        loadBlurredBackground(streamUrl, openPlayer, localStarTime)
    }

    private fun loadBlurredBackground(
        streamUrl: String,
        openPlayer: Boolean,
        canPlayPreview: Boolean,
    ) {
        // An empty URL puts the plain background colour on the preview view; any other URL is
        // parsed and handed to the video view together with both flags.
        if (streamUrl.isEmpty()) {
            val backgroundColor = resources.getColor(R.color.backgroundColor, null)
            getBinding().videoPreviewView.background = ColorDrawable(backgroundColor)
        } else {
            getBinding().videoPreviewView.prepareVideo(
                Uri.parse(streamUrl), openPlayer, canPlayPreview
            )
        }
    }

    private fun hideLiveProgress() {
        getBinding().detailProgressBar.visibility = View.GONE
        getBinding().durationText.visibility = View.GONE
    }

    private fun showProgress() {
        getBinding().detailProgressBar.visibility = View.VISIBLE
        getBinding().durationText.visibility = View.VISIBLE
    }

    private fun showPaymentOnWebDialog() {
        // The message text has a fixed web address appended. createMessageDialog can return null,
        // and in that case nothing is shown.
        val dialog = ModalDialogFragment.createMessageDialog(
            requireActivity(),
            false,
            TranslationManager.getStringById(R.string.i18n_payment_not_available_on_platform_title),
            TranslationManager.getStringById(R.string.i18n_payment_not_available_on_platform_message) + ": https://vod.example/api/",
            R.drawable.ic_details,
            TranslationManager.getStringById(R.string.i18n_common_close),
            closeActivityOnDialogAction = false
        )
        dialog?.show(childFragmentManager, "PAYMENT_ON_WEB")
    }

    /**
     * Goes through getBinding, so it throws if called while no view exists.
     */
    internal fun stopPreview() {
        getBinding().videoPreviewView.stop()
    }

    private fun getBinding(): RaspDetailFragmentBinding {
        // checkNotNull throws IllegalStateException before onCreateView and after onDestroyView.
        return checkNotNull(binding)
    }

    private fun showActions(data: ProductDetailsViewModel.DetailsActionsData) {
        // Clears the main actions so a rebuild does not duplicate them, adds each main action in
        // set order, builds the secondary actions, then focuses and marks the actions ready.
        getBinding().mainActionContainer.removeAllViews()
        for (item in data.mainAction) {
            addMainAction(item)
        }
        setupActionFlow(data.otherActions)
        focusFirstAction()
        actionsReady = true
    }

    private fun addMainAction(item: ActionItem) {
        // The first matching subtype chooses the layout; each branch wires its click to
        // handleOnActionClickedListener except the buy-on-web and available-soon info views.
        val view: ViewDataBinding = when {
            item is ActionItem.BuyOnAction -> {
                DetailOverviewBuyOnWebInfoBinding.inflate(
                    layoutInflater, getBinding().mainActionContainer, false
                ).also {
                    it.setItem(item)
                }
            }

            item is ActionItem.AvailableSoon -> {
                DetailOverviewSoonViewBinding.inflate(
                    layoutInflater, getBinding().mainActionContainer, false
                ).also {
                    it.item = item
                }
            }

            item is ActionItem.FavouriteAction -> {
                FavouriteButtonBindingBase.inflate(
                    layoutInflater, getBinding().mainActionContainer, false
                ).also {
                    it.setLabel(item)
                    it.button.setOnClickListener {
                        handleOnActionClickedListener(item)
                    }
                    it.button.setIcon(
                        getFavoriteIcon(
                            detailsViewModel.getFavouriteLiveData()
                                .value == ProductDetailsViewModel.FavoriteState.IS_FAV
                        )
                    )
                    // Kept so the favourite state observer can switch this button's icon later.
                    favoriteButton = it.button
                }
            }

            item is ActionItem.Play -> {
                AutoplayButtonBinding.inflate(
                    layoutInflater, getBinding().mainActionContainer, false
                ).also {
                    handleMainActionButton(it, item)
                    // Live content relabels the button and gives it the live background selector
                    // after handleMainActionButton has set it up.
                    if (isLiveContent()){
                        it.actionButton.text = TranslationManager.getStringById(R.string.i18n_common_live)
                        it.actionButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.material_live_button_background_drawable_selector)
                    }
                    // The autoplay countdown starts only for an enabled Play action.
                    if (item.isEnabled) bindCountdownTimer(startAutoplay(it) { handleOnActionClickedListener(item) })
                }
            }

            else -> {
                DetailOverviewActionButtonBinding.inflate(
                    layoutInflater, getBinding().mainActionContainer, false
                ).also {
                    it.setItem(item)
                    it.button.setOnClickListener { handleOnActionClickedListener(item) }
                }
            }
        }

        view.root.apply {
            // A generated id gives each inflated root a unique id inside the container.
            id = View.generateViewId()
        }.also {
            // The focused child is read before adding. While the fragment is visible, the first
            // action added to an unfocused container takes focus, and each action added while
            // another holds focus is made non-focusable and non-clickable.
            val focusedChild = getBinding().mainActionContainer.focusedChild
            getBinding().mainActionContainer.addView(it)

            if (!isHidden) {
                if (focusedChild == null) {
                    it.requestFocus()
                } else {
                    it.isFocusable = false
                    it.isClickable = false
                    it.isFocusableInTouchMode = false
                }
            }
        }
    }

    private fun clearOverlay() {
        // Colour 0 is fully transparent, which removes the dimming.
        getBinding().foregroundOverlay.foreground = ColorDrawable(0)
    }

    private fun handleMainActionButton(
        binding: AutoplayButtonBinding,
        action: ActionItem,
    ) {
        val btn = binding.actionButton

        btn.icon = action.icon?.let { loadActionIcon(it) }
        btn.text = action.getLabel(requireContext())
        // && binds tighter than ||, so the button hides when the item is live without playback
        // access, or when the action is not visible.
        btn.visibility =
            if (isLiveContent() && !hasPlaybackAccess() || !action.isVisible) View.GONE else View.VISIBLE
        btn.setOnClickListener { handleOnActionClickedListener(action) }
    }

    private fun isLiveContent(): Boolean {
        val productItem: Content2? = detailsViewModel.getProductItemLiveData().value
        // False when no item has arrived or its type is null.
        return productItem != null && productItem.type.let { it != null && it.isOttLive }
    }

    private fun hasPlaybackAccess(): Boolean {
        val productItem = detailsViewModel.getProductItemLiveData().value
        // A typed non-live item always has no access here; a live item, or one without a type, has
        // access only while the current time lies between the overview's since and till.
        if (productItem != null && productItem.type != null && !productItem.type.isOttLive) {
            return false
        }
        return ProgressCalculator.isNowWithin(
            detailsViewModel.getDetailsOverviewLiveData().value?.since,
            detailsViewModel.getDetailsOverviewLiveData().value?.till
        )
    }

    private fun loadActionIcon(icon: Int): Drawable? {
        // Any failure to load the resource is logged and turns into no icon instead of a crash.
        return try {
            ContextCompat.getDrawable(requireContext(), icon)
        } catch (t: Throwable) {
            Logger.error(t)
            null
        }
    }

    private fun getFavoriteIcon(isFav: Boolean): Drawable? {
        // A favourite shows the delete icon, anything else shows the add icon.
        return if (isFav) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_favourite_delete)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_favourite_add)
        }
    }


    private fun updateLivePeriod(item: Content2) {
        if (!item.type.isOttLive) {
            getBinding().liveTimeView.visibility = View.GONE
            return
        }

        // For live items, window and schedule must both be set; they are passed as the start and
        // end of the shown period.
        getBinding().liveTimeView.visibility = View.VISIBLE
        getBinding().liveTimeView.setPeriod(
            item.window!!,
            item.schedule!!
        )
    }

    private fun updateLiveProgress(item: Content2) {
        if (!item.type.isOttLive) {
            hideLiveProgress()
            return
        }

        // Start comes from window and end from schedule, both in epoch seconds.
        val now = LocaleProvider.now().toEpochSecond()
        val start = item.window!!.toEpochSecond()
        val end = item.schedule!!.toEpochSecond()
        val total = end - start
        val elapsed = now - start

        // Outside the broadcast the progress is hidden; the ends are inclusive.
        if (now !in start..end) {
            hideLiveProgress()
            return
        }

        showProgress()

        // Progress bar values are Ints
        getBinding().detailProgressBar.apply {
            max = total.toInt()
            progress = elapsed.toInt()
        }

        // Human-readable time left
        val minutesLeft = ceil((end - now).toDouble() / 60).toInt()
        getBinding().durationText.text =
            TranslationManager.getStringById(R.string.i18n_detail_time_left)
                .replace("{timeLeft}", minutesLeft.toString())
    }

    private fun setupActionFlow(ids: Set<ActionItem>) {
        val inflater = layoutInflater
        val constraintLayout = getBinding().otherActionsContainer
        val flow = getBinding().buttonsActionFlow

        // Inflates the secondary actions into the constraint layout and registers them with the
        // Flow, each wired to the same click handler as the main actions.
        ProductActionsBuilder.populateOtherActions(
            ids,
            inflater,
            constraintLayout,
            flow,
            ::handleOnActionClickedListener
        )
        // Every action after the first keeps the focus when moving right
        getBinding().buttonsActionFlow.referencedIds.forEachIndexed { index, viewId ->
            if (index > 0) {
                val nextView = getBinding().otherActionsContainer.findViewById<View>(viewId)
                nextView?.also {
                    it.nextFocusRightId = it.id
                }
            }
        }
    }

    /**
     * Looks first for a main action whose actionButton is focusable and visible; children without
     * that id are skipped. If none qualifies, the first enabled child of the secondary container
     * that is not the Flow helper is used. With no target, focus is left unchanged.
     */
    private fun focusFirstAction() {
        val mainActionContainer = getBinding().mainActionContainer
        var target: View? = mainActionContainer.children.firstOrNull { view ->
            val mb = (view as? ViewGroup)?.findViewById<MaterialButton>(R.id.actionButton)
            mb != null &&
                    mb.isFocusable &&
                    mb.visibility == View.VISIBLE
        }
        if (target == null) {
            val otherActionButtons = getBinding().otherActionsContainer
            target = otherActionButtons.children.filter { it !is Flow }.firstOrNull { it.isEnabled }
        }

        target?.requestFocus()
    }

    private fun handleOnActionClickedListener(item: ActionItem) {
        // Each click first passes a message to showSwitchedFavourite; for the favourite action,
        // the fixed text is chosen by the state before the toggle, and other actions use their
        // label.
        Logger.debug("TVOD action: ${item.id}")

        val favourite = detailsViewModel.getFavouriteLiveData().value == ProductDetailsViewModel.FavoriteState.IS_FAV
        val msg = when (item) {
            is ActionItem.FavouriteAction -> if (favourite) "Usuń z ulubionych" else "Dodaj do ulubionych"
            else -> item.getLabel(requireContext())
        }

        detailsViewModel.showSwitchedFavourite(msg)

        when (item) {

            is ActionItem.SignInAction, is ActionItem.SignInToWatchAction -> {
                stopPreview()
                sideViewModel.openFragment(
                    LoginFragment.newInstance(detailsViewModel.itemId)
                )
            }

            is ActionItem.Play -> {
                // A non-zero DVB value sends Play to the DVB player and passes the value as the
                // channel id.
                if (resumePosition != 0L) {
                    openDvbPlayer(resumePosition)
                } else {
                    startPlaybackIfAllowed()
                }
            }

            is ActionItem.BuyAction, is ActionItem.PlayRent -> showPaymentOnWebDialog()

            is ActionItem.DetailsAction -> {
                showSideFragment(DescriptionFragment.newInstance())
            }

            is ActionItem.TrailerAction -> {
                openTrailer(
                    detailsViewModel.getProductItemLiveData().value,
                    detailsViewModel.getMediaType()
                )
            }

            is ActionItem.FavouriteAction -> detailsViewModel.toggleFavourite()

            is ActionItem.SeasonsAction ->  {
                // Only DetailedPlaybackItem products open the seasons panel; the season number
                // flag comes from a Serial and is false otherwise.
                actionsReady = false
                (detailsViewModel.getProductItemLiveData().value as? DetailedPlaybackItem)?.let {
                    val fragment = SeasonEpisodesFragment.newInstance(
                        it.id,
                        it.title,
                        it.subtitle.orEmpty(),
                        detailsViewModel.isCurrentLiveProductCatchupAvailable,
                        (it as? Serial)?.showSeasonNumber ?: false
                    )
                    showSideFragment(fragment)
                }
            }

            is ActionItem.RecommendedAction -> {
                // actionsReady is reset so that the actions emission after the panel closes
                // rebuilds the buttons.
                actionsReady = false
                val config = detailsViewModel.buildGeneralProductViewConfig()
                showSideFragment(RecommendationFragment.newInstance(config))
            }

            else -> Unit
        }
    }

    fun openDvbPlayer(channelId: Long) {
        // Launches the DVB playback activity for the given channel with the fragment's context.
        DvbPlaybackActivity.start(requireContext(), channelId)
    }

    private fun showSideFragment(fragment: Fragment) {
        // The flag is set before the transaction, so its observer moves focus into the container.
        // Adding to the back stack lets onBackPressed pop the panel, and the same slide animations
        // are used for push and pop.
        detailsViewModel.setSideFragmentVisible(true)
        childFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        ).replace(R.id.sideFragmentContainer, fragment).addToBackStack(null).commit()
    }

    private fun collectFocusableViews(group: ViewGroup) {
        // Depth-first walk that skips the side container and everything inside it. The contains
        // check keeps repeated calls from adding a view twice.
        for (i in 0 until group.childCount) {
            val viewChild = group.getChildAt(i)
            if (viewChild.id != R.id.sideFragmentContainer) {
                if (viewChild.isFocusable && !focusableViews.contains(viewChild)) {
                    focusableViews.add(viewChild)
                }
                if (viewChild is ViewGroup) {
                    collectFocusableViews(viewChild)
                }
            }
        }
    }

    private fun startPlaybackIfAllowed(openPlayer: Boolean = false) {
        // Only ProgrammeInfo items can be played from here. A channel number or adult age of 18 or
        // more, when no PIN is required, shows the age dialog instead, and playback then continues
        // through the ageViewModel.agreed observer.
        val data = detailsViewModel.getProductItemLiveData().value as? ProgrammeInfo ?: return
        if ((data.channelNumber >= 18 || (detailsViewModel.getAdultAge() ?: 0) >= 18) &&
            !PinEntryHelper.isPinRequired()
        ) {
            detailsViewModel.clearAdultDetails()
            AgeRestrictionDialogFragment.show(
                requireActivity(),
                (detailsViewModel.getProductItemLiveData().value as DetailedPlaybackItem).rating.orEmpty()
            )
            return
        }
        openPlayerScreen(data, openPlayer, detailsViewModel.getAdultAge())
    }

    private fun openPlayerScreen(item: ProgrammeInfo, openPlayer: Boolean, age: Int?) {
        // The preview is stopped before the shared view model opens the item. Loading is stopped
        // 2000 ms later through the view's message queue, and not at all if the view is gone.
        stopPreview()
        sideViewModel.openItem(item, isAutoplay = openPlayer, episodeRating = age)
        view?.postDelayed({ detailsViewModel.stopLoading() }, 2000)
    }

    // Starts the play action when it is offered and the pending favourite request asked for it
    private fun setFavouriteState(set: Set<ActionItem>?, openPlayer: Boolean) {
        // Looks for the action whose id is 10. The autoplay flag is cleared before dispatch so the
        // Play action fires only once per first display.
        val playAction =
            set?.firstOrNull { item: ActionItem -> item.id == 10 }
        if (playAction != null && openPlayer) {
            detailsViewModel.autoPlayOnFirstDisplay = false
            handleOnActionClickedListener(ActionItem.Play(false))
        }
    }


    fun onPlaybackResult(playbackResultData: Intent) {
        // A serial reload id reloads the serial with true. Otherwise an item id reloads with false
        // only if it differs from this fragment's ID or there are no arguments. A missing extra of
        // the wrong type reads as -123.
        actionsReady = false
        if (playbackResultData.hasExtra("RELOAD_SERIAL_ID")) {
            detailsViewModel.reloadAfterPlay(
                playbackResultData.getIntExtra("RELOAD_SERIAL_ID", -123),
                true
            )
        } else if (playbackResultData.hasExtra("RELOAD_ITEM_ID")) {
            val itemId =
                playbackResultData.getIntExtra("RELOAD_ITEM_ID", -123)
            val args = arguments
            if (args == null || itemId != args.getInt(
                    "ID",
                    -123
                )
            ) {
                detailsViewModel.reloadAfterPlay(itemId, false)
            }
        }
    }

    private fun refreshLiveStatus(item: Content2) {
        // Order: progress, end-of-broadcast refetch, periodic refresh, period text. For a non-live
        // item, each step hides its view or returns a null timer.
        updateLiveProgress(item)
        countdownTimer = startLiveCountdown(item)
        delayedActionTimer = scheduleDelayedAction(item)
        updateLivePeriod(item)
    }

    private fun loadBlurredBackgroundCoil(streamUrl: String) {
        // The result is not set on a view; it is stored in ageViewModel.imageDrawable for other
        // screens to read.
        val imageLoader = Coil.imageLoader(requireContext())
        val request = ImageRequest.Builder(requireContext())
            .placeholder(null)
            .data(streamUrl)
            .transformations(listOf(BlurTransformation(requireContext(), 25f, 8f)))
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}

                override fun onCancel(request: ImageRequest) {}

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // On failure a bitmap the size of the screen is filled with one colour; with
                    // ARGB_8888 a 1920x1080 screen needs 1920*1080*4, about 8.3 MB.
                    val displayMetrics = requireContext().resources.displayMetrics
                    val bitmap = Bitmap.createBitmap(
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels,
                        Bitmap.Config.ARGB_8888
                    )
                    Canvas(bitmap).drawColor(-16777216)
                    ageViewModel.imageDrawable = BitmapDrawable(requireContext().resources, bitmap)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    ageViewModel.imageDrawable = result.drawable
                }
            })
            .build()
        imageLoader.enqueue(request)
    }

    private fun ViewGroup.setFocusableChildren(focusable: Boolean) {
        // Gathers this group's focusable views into the shared list, then sets enabled and
        // focusable on every view in the list, including views gathered from other groups earlier.
        collectFocusableViews(this)
        focusableViews.forEach {
            it.isEnabled = focusable
            it.isFocusable = focusable
        }
    }

    private fun loadTitleImage(uri: Uri?): ViewTarget<ImageView, Drawable> {
        val binding = getBinding()
        // The URL is scaled to the title image view; a cross-fade and a progress placeholder are
        // used while loading.
        val imageViewWrapContent = buildScaledUrl(uri, binding.titleImage, true)
        return Glide.with(requireContext()).load(imageViewWrapContent)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
            )
            .placeholder(ProgressDrawableFactory.createProgressDrawable(requireContext()))
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the text title replaces the image; returning true tells Glide the
                    // failure was handled, so no error drawable is set on the target.
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleImage.visibility = View.GONE
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into the title image as
                    // usual.
                    return false
                }
            }).into(binding.titleImage)
    }
}
