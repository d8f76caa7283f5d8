/*
 * Drives a TV product details screen: it loads the item for itemId, exposes it and derived UI
 * state through LiveData and observable fields, and reports analytics. Construction triggers
 * fetchProductDetails, which zips the item-with-live lookup with the current live programme on the
 * io scheduler and hands the result to fetchProduct. fetchProduct stores productItem and
 * parentProductItem, builds pageData and routes by type to the series, live or movie tracker. Each
 * tracker combines favourite, availability, sign-in and bookmark streams into a
 * ProductDetailsWrapper, and each distinct wrapper goes through updateWithDetails, which posts
 * overview and action data and then chooses between auto-play, clearing the loading flag and the
 * adult PIN event. itemId, productItem, parentProductItem and pageData are shared mutable state
 * read by most methods, and every subscription is added to the inherited disposables.
 */
package pl.draribex.mobile.tv.ui.gui.details

import app.analytics.AnalyticsController
import analyticsdata.ProductPageData
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import analyticsmapper.fillPageData
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.DataException
import app.bundle.Bundle
import bundle.BundleList
import app.catalog.CatalogItem
import app.bundle.Season
import globalstate.GlobalState
import io.reactivex.rxkotlin.addTo
import links.ExternalLinkItem
import pl.draribex.mobile.domain.interactor.ixdador.GetPayableItemAvailabilityUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IsSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetProductAccessUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.IxdaDorItemWithLiveInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberNameUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsAboActiveUseCase
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.VideoSession
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.model.DetailOverviewUiModel
import pl.draribex.mobile.tv.utils.AgeRestrictionChecker
import pl.draribex.mobile.tv.utils.getDisplayTitle
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import app.model.programme.Episode
import model.OttLive
import app.model.programme.ProgrammeInfo
import app.model.programme.Programme
import app.epg2.ActionItem
import app.epg2.ChannelItemMapper
import command.CommandPayload
import app.model.MediaSourceType
import playback.Content2
import playback.BroadcastType
import playback.DetailedPlaybackItem
import ui.preview.AvailabilityStatus
import pl.draribex.mobile.tv.utils.ProgressCalculator

/**
 * autoPlayOnFirstDisplay is a var because updateLoadingView clears it after the first auto-play;
 * autoPlayParams, when present, is posted as the preview instead of fetching a trailer;
 * productDetailsForMobilePage becomes the analytics section in getPageInfo.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class ProductDetailsViewModel(
    initialItemId: Int,
    var autoPlayOnFirstDisplay: Boolean,
    private val autoPlayParams: VideoPreviewParams?,
    private val productDetailsForMobilePage: String?,
    private val addFavoriteUseCase: FavouriteBookmarkUseCase,
    private val deleteFavoriteUseCase: FavouriteByIdUseCase,
    private val trackProductAvailabilityUseCase: GetProductAccessUseCase,
    private val trackIsInFavoriteUseCase: IsFavouriteUseCase,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val getIxdaDorItemByIdAndLiveItemUseCase: IxdaDorItemWithLiveInteractor,
    private val getProductPlayListUseCase: GetProductPlayListUseCase,
    private val trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val getPlaybackableEpisodeInSerialUseCase: SerialEpisodeInteractor,
    private val getBookmarkPlayTimeByIdUseCase: PlayTimeUseCase,
    private val getPayableItemByIdUseCase: GetPayableItemAvailabilityUseCase,
    private val isAboActiveUseCase: IsAboActiveUseCase,
    private val isSignInStatusUseCase: IsSignInStatusUseCase,
    private val getPacketsNamesUseCase: GetSubscriberNameUseCase,
    private val getCurrentLiveProgrammeUseCase: LiveProgrammeUseCase,
    private val getIxdaDorItemByIdAndTypeUseCase: ProductByIdAndTypeInteractor,
    analyticsController: AnalyticsController,
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.Details)) {

    // Every use case below reads itemId at call time; reloadAfterPlay may replace it
    // before a refetch.
    var itemId = initialItemId
    // Posted by fetchProduct with the resolved item. For a live channel that is the current
    // programme carrying the channel's id. Its presence also gates reloadIfNotAvailable and the
    // add branch of toggleFavourite.
    val response = MutableLiveData<Content2>()
    // Only fetchProductDetails posts here, and only for DVB_T channels with a channel number;
    // getDvbChannelIdLiveData exposes it.
    val bookmarkPlayTime = MutableLiveData<Long>()

    // Written by updateFavouriteState on every tracker emission and by the toggle callbacks.
    // toggleFavourite switches on its current value, and while it is still null a toggle does
    // nothing.
    val favouriteState = MutableLiveData<FavoriteState>()

    // Holds the two sets from ProductActionsBuilder.splitActions; onChildViewDestroyed re-sets the
    // same value to replay it.
    val detailsActionsData = MutableLiveData<DetailsActionsData>()

    // Receives either the constructor's autoPlayParams or params built from a fetched trailer
    // playlist.
    val autoPlayPreview = MutableLiveData<VideoPreviewParams>()

    // Posted after every details update, with showWarning true or false; clearAdultDetails sets it
    // back to null.
    val adultParentalPins = MutableLiveData<AdultProductDetails?>()
    // Posted with itemId itself, not an index, whenever updateWithDetails runs with alwaysAnimate
    // true.
    private val playListScrollPositionToSet = MutableLiveData<Int>()

    private val globalStateLiveData = MutableLiveData<GlobalState>()
    val globalState: LiveData<GlobalState> = globalStateLiveData

    // Starts false so no login prompt shows on first observe. Becomes true when a favourite action
    // needs sign-in and is reset by onLoginRequested.
    private val showDrms = MutableLiveData(false)
    val drms: LiveData<Boolean> = showDrms

    // Exposed as isSideFragmentVisible and written only by setSideFragmentVisible.
    val showRemoveBookmarkDialog = MutableLiveData<Boolean>()
    // Carries ProductDetailsWrapper.hasSeasons and is exposed as getHasSeasonsLiveData.
    val showConfirmSwitchLiveDialog = MutableLiveData<Boolean>()
    // Set directly in updateWithDetails, while productFiyoBeinStatusLiveData receives the same
    // model through postValue.
    val productObservable = ObservableField(DetailOverviewUiModel.EMPTY)
    val productFiyoBeinStatusLiveData = MutableLiveData<DetailOverviewUiModel>()
    // Exposed as getOpenPlayerLiveData. It goes true on onActionClickedWhenNoPackage, which the
    // auto-play path also calls, and false on onPlayerOpened.
    val showPackageNotAvailableDialog = MutableLiveData(false)
    // Loading flag: set true when a fetch starts, false on any error, on a bundle item, or when an
    // update ends without auto-play.
    val stateObservable = ObservableBoolean(false)

    // Assigned only in fetchProduct. Public callers such as getProductPreviewUrl throw
    // UninitializedPropertyAccessException until the first fetch has succeeded.
    lateinit var productItem: Content2
    // For a live channel this is the channel item itself; for programmes and all other types it is
    // the current live programme. getProductPreviewUrl and trackLiveDetails read it.
    private var parentProductItem: Content2? = null
    private var bundleList: BundleList? = null
    // Built once per fetchProduct. Analytics in updateWithDetails and in the add-favourite
    // callback use it only when it is non-null.
    private var pageData: ProductPageData? = null
    // Updated by trackSeriesDetails only when the resolved playable item is an episode; otherwise
    // it keeps its previous value.
    var currentPositionOnSeasonScroll: Int? = null
    // Recomputed on every details update and true exactly when the product badge is
    // AvailabilityStatus.SOON.
    var isCurrentLiveProductCatchupAvailable = false
        private set

    fun getProductItemLiveData(): LiveData<Content2> = response

    fun isSideFragmentVisible(): LiveData<Boolean> = showRemoveBookmarkDialog

    fun getDetailsOverviewLiveData(): LiveData<DetailOverviewUiModel> = productFiyoBeinStatusLiveData

    fun getDetailsActionsLiveData(): LiveData<DetailsActionsData> = detailsActionsData

    fun getFavouriteLiveData(): LiveData<FavoriteState> = favouriteState

    fun getOpenPlayerLiveData(): LiveData<Boolean> = showPackageNotAvailableDialog

    fun getHasSeasonsLiveData(): LiveData<Boolean> = showConfirmSwitchLiveDialog

    fun getPreviewParamsLiveData(): LiveData<VideoPreviewParams> = autoPlayPreview

    // Posted with the channel number of a DVB-T live channel.
    fun getDvbChannelIdLiveData(): LiveData<Long> = bookmarkPlayTime

    // errorSubject comes from BaseScreenViewModel and receives every load, tracker and favourite
    // error except DataException.
    fun getErrorEvent(): LiveData<Throwable> = errorSubject

    fun getPinRequestLiveData(): LiveData<AdultProductDetails?> = adultParentalPins

    fun getLoginRequiredLiveData(): LiveData<Boolean> = drms

    fun getCurrentItem(): Content2 = productItem

    fun getAdultAge(): Int? = getAgeRating()

    // A side fragment going away emits the current actions again, so DetailsFragment rebuilds
    // them (after Seasons or Recommended) or moves focus back to the first one.
    fun onChildViewDestroyed() {
        // LiveData.setValue notifies observers even when the value is the same, which is what
        // makes the replay work. With no value yet nothing is emitted, and setValue must run on
        // the main thread.
        detailsActionsData.value?.let { detailsActionsData.value = it }
    }

    // Kotlin runs initialisers in textual order, so this block must stay below the property
    // declarations it reaches through fetchProductDetails; moved above them, stateObservable and
    // the LiveData fields would still be null.
    init {
        fetchProductDetails()
    }

    fun onPlayerOpened() {
        showPackageNotAvailableDialog.postValue(false)
    }

    // Sends only a click event with the given text; no favourite state changes. getPageInfo reads
    // productItem, so this throws before the first successful fetch.
    fun showSwitchedFavourite(buttonText: String) {
        analyticsController?.trackClick(
            ClickSource.Details,
            AppScreen.Details,
            buttonText,
            getPageInfo()
        )
    }

    // setValue must be called on the main thread; observers receive null as the cleared state.
    fun clearAdultDetails() {
        adultParentalPins.setValue(null)
    }

    fun onActionClickedWhenNoPackage() {
        showPackageNotAvailableDialog.postValue(true)
    }

    // Resets the login request so the prompt is not re-shown when observers re-attach.
    fun onLoginRequested() {
        showDrms.setValue(false)
    }

    // setValue requires the main thread, unlike the postValue calls used from background
    // subscribers.
    fun onBookmarkRemovedConfirmed() {
        globalStateLiveData.setValue(GlobalState.BookmarkRemoved)
    }

    fun resetGlobalState() {
        globalStateLiveData.setValue(GlobalState.Reset)
    }

    fun setSideFragmentVisible(visible: Boolean) {
        showRemoveBookmarkDialog.postValue(visible)
    }

    // Precondition: productItem must be a DetailedPlaybackItem, otherwise the cast throws.
    // Episode, OttLive and CatalogItem fields are added on top, and an item may match several
    // of the blocks below.
    private fun getPageData(): ProductPageData {
        val details = productItem as DetailedPlaybackItem
        val data = ProductPageData(
            details.id,
            details.title,
            details.type.toString(),
            details.category
        )
        fillPageData(data, details)
        // The next three setters query account state synchronously. blockingGet blocks the calling
        // thread, which is the subscriber thread of fetchProductDetails, where subscribeOn(io) is
        // set and no observeOn is applied.
        data.setAboActive(isAboActiveUseCase.execute())
        data.setLoggedIn(isSignInStatusUseCase.isSignedIn().blockingGet())
        data.setPacketNames(getPacketsNamesUseCase.getSubscriberName())
        (productItem as? Episode)?.let {
            data.setSeasonNumber(it.seasonNumber)
            data.setEpisodeNumber(it.episodeNumber)
            // Uses only the first tag; null when tags is null or empty.
            data.setTag(it.tags?.let { tags -> tags.firstOrNull() })
        }
        (productItem as? OttLive)?.let {
            data.setChannelName(it.title)
            data.setLive(true)
        }
        (productItem as? CatalogItem)?.let {
            // The display title falls back to the item's own title when getDisplayTitle returns
            // null.
            data.setDisplayTitle(productItem.getDisplayTitle() ?: it.title)
        }
        return data
    }

    fun buildGeneralProductViewConfig(): GeneralProductViewConfig {
        // The cast throws if response is empty or not a DetailedPlaybackItem. An episode maps to
        // its serial: the config gets serialId and type SERIAL but keeps the episode's title and
        // url.
        val details = response.value as DetailedPlaybackItem
        return if (details.type == Content2.ContentType.EPISODE) {
            GeneralProductViewConfig(
                (details as Episode).serialId,
                Content2.ContentType.SERIAL,
                details.title,
                details.url
            )
        } else {
            GeneralProductViewConfig(details.id, details.type, details.title, details.url)
        }
    }

    // For a loaded serial, payability of reloadId decides whether to switch itemId. For example,
    // with the same id, payable and not a new serial, reloadDetails is false, itemId stays and the
    // details are refetched without a scroll request. Any other combination switches to reloadId
    // with reloadDetails true. If the payability lookup fails, the error is only logged and no
    // refetch happens. Any non-serial or not-yet-loaded item always switches and reloads with
    // true.
    fun reloadAfterPlay(reloadId: Int, isNewSerial: Boolean) {
        if (this::productItem.isInitialized && productItem.type == Content2.ContentType.SERIAL) {
            val disposable = getPayableItemByIdUseCase(reloadId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ isPayable ->
                    val reloadDetails = isNewSerial || !isPayable || itemId != reloadId
                    if (reloadDetails) {
                        itemId = reloadId
                    }
                    fetchProductDetails(reloadDetails)
                }, {
                    timber.log.Timber.e(it)
                })
            disposable.addTo(disposables)
        } else {
            itemId = reloadId
            fetchProductDetails(true)
        }
    }

    private fun trackDetails(type: Content2.ContentType, reloadDetails: Boolean, channelName: String?) {
        // The type checked here is productItem's, which for a live channel is the copied current
        // programme, not OTT_LIVE. EPISODE, VOD and every type not listed go to the movie path.
        when (type) {
            Content2.ContentType.SERIAL -> trackSeriesDetails(reloadDetails)
            Content2.ContentType.OTT_LIVE,
            Content2.ContentType.OTT_PROGRAMME,
            Content2.ContentType.CATCH_UP -> trackLiveDetails(reloadDetails, channelName)
            else -> trackMovieDetails(reloadDetails)
        }
    }

    // Priority: external link first, then the item's own non-empty url, then the parent live
    // channel's url, otherwise null. The parent is consulted only for a DetailedPlaybackItem with
    // an empty url.
    fun getProductPreviewUrl(): String? {
        // Local copies let Kotlin smart-cast the two mutable properties in the type checks below.
        val parent = parentProductItem
        val item = productItem
        if (item is ExternalLinkItem) {
            return item.link
        }
        if (item is DetailedPlaybackItem) {
            if (item.url.isNotEmpty()) {
                return item.url
            }
            if (parent is OttLive) {
                return parent.streamUrl
            }
        }
        return null
    }

    // Starts from the current itemId, so changing itemId first retargets the whole load. The
    // lambda pairs the item and live lookup with the current live programme, and errors from
    // either source end in stopLoading and errorSubject.
    fun fetchProductDetails(reloadDetails: Boolean = false) {
        // Shows loading before any request is issued; every branch below either clears it or hands
        // over to a tracker that does.
        stateObservable.set(true)
        val productWithLiveItem = getIxdaDorItemByIdAndLiveItemUseCase.getProductWithLive(itemId)
        val currentlyPlayedProductItem = getCurrentLiveProgrammeUseCase(itemId)
        // zip waits for one value from each Single; if either fails, the error consumer runs and
        // nothing is fetched. The first and third elements of the Triple are the same itemAndLive
        // object.
        val formProduct = io.reactivex.Single.zip(productWithLiveItem, currentlyPlayedProductItem) { itemAndLive, currentProgramme ->
            Triple(itemAndLive, currentProgramme, itemAndLive)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { (item, currentProgramme, liveItem) ->
                    if (item.type == Content2.ContentType.BUNDLE) {
                        // A bundle never reaches fetchProduct, so productItem keeps its previous
                        // value (or stays uninitialised) and only a generic error is shown.
                        showBundleError()
                    } else {
                        when (item.type) {
                            Content2.ContentType.OTT_LIVE -> {
                                // The null check and the !! both read channelNumber; only DVB_T
                                // channels with a number post it.
                                if (liveItem is OttLive && liveItem.channelNumber != null &&
                                    liveItem.liveType == BroadcastType.DVB_T
                                ) {
                                    bookmarkPlayTime.postValue(liveItem.channelNumber!!.toLong())
                                }
                                // A live channel is shown through its current programme
                                fetchProduct(
                                    currentProgramme.copy(id = item.id),
                                    item,
                                    reloadDetails,
                                    item.title
                                )
                            }
                            // The cast throws if an OTT_PROGRAMME item is not a Programme; its
                            // ottLiveTitle becomes the channel name for live tracking.
                            Content2.ContentType.OTT_PROGRAMME -> fetchProduct(
                                item,
                                currentProgramme,
                                reloadDetails,
                                (item as Programme).ottLiveTitle
                            )
                            else -> fetchProduct(item, currentProgramme, reloadDetails, "")
                        }
                    }
                },
                {
                    timber.log.Timber.e(it)
                    stopLoading()
                    errorSubject.postValue(it)
                }
            )
        // Each fetch adds its own subscription; earlier ones are disposed only together with the
        // rest of disposables.
        formProduct.addTo(disposables)
    }

    // Reloads when a response exists (e.g. on return from playback). Items carry no server of their
    // own here, so there is no server to compare.
    fun reloadIfNotAvailable() {
        response.value ?: return
        // Passing true makes the resulting update post the scroll request as well.
        fetchProductDetails(true)
    }

    private fun fetchProduct(
        productItem: Content2,
        parentProductItem: Content2?,
        openFromBookmark: Boolean,
        productDetails: String?
    ) {
        timber.log.Timber.d("Fetching product in ${ProductDetailsViewModel::class.java.simpleName}")
        // The order is required: getPageData and every tracker read productItem, and
        // subscribeToCheckFavouriteCallback uses its type, so it must be stored before either
        // runs.
        this.productItem = productItem
        this.parentProductItem = parentProductItem
        pageData = getPageData()
        // postValue is used because this runs on the fetch subscriber's background thread.
        response.postValue(this.productItem)
        // openFromBookmark is passed on as reloadDetails and ends as updateWithDetails'
        // alwaysAnimate.
        trackDetails(this.productItem.type, openFromBookmark, productDetails)
        analyticsController?.trackScreen(AppScreen.Details, getPageInfo())
    }

    // Runs on each distinct wrapper from a tracker, on a background thread, hence postValue for
    // LiveData. Steps: overview model, SOON flag, action split, seasons flag, analytics with
    // purchase status, optional scroll request, then the loading and PIN decision.
    private fun updateWithDetails(productDetailsWrapper: ProductDetailsWrapper, alwaysAnimate: Boolean) {
        productObservable.set(productDetailsWrapper.product)
        productFiyoBeinStatusLiveData.postValue(productDetailsWrapper.product)
        updateActiveListFlag(productDetailsWrapper.product)

        // The first set from splitActions becomes mainAction and is also what updateLoadingView
        // scans for the play action; the second becomes otherActions.
        val (bye, buy) = getProductPrices(productDetailsWrapper)

        detailsActionsData.postValue(DetailsActionsData(bye, buy))
        showConfirmSwitchLiveDialog.postValue(productDetailsWrapper.hasSeasons)

        pageData?.let { pageData ->
            pageData.setPurchaseStatus(productDetailsWrapper.product.isPaid)
            // Product analytics fire on every distinct update, not once per screen.
            analyticsController?.trackProductDetails(pageData)
        }
        if (alwaysAnimate) {
            playListScrollPositionToSet.postValue(itemId)
        }

        // bye, the main-action set, is passed as the buy parameter.
        updateLoadingView(productDetailsWrapper, bye)
    }

    private fun emitDetailsAdultPinRequiredEvent(pin: Boolean, productDetailsWrapper: ProductDetailsWrapper) {
        adultParentalPins.postValue(
            AdultProductDetails(
                itemId,
                productDetailsWrapper.product.type,
                pin,
                productDetailsWrapper.product.isPaid
            )
        )
    }

    // Cases: with no PIN and a first-display play action, the flag is cleared, the player request
    // is posted and loading stays on. With no PIN otherwise, loading is cleared. With a PIN,
    // loading is cleared only when auto-play would not start; if it would, loading stays on and
    // autoPlayOnFirstDisplay is kept. The adult event is posted in every case.
    private fun updateLoadingView(productDetailsWrapper: ProductDetailsWrapper, buy: Set<ActionItem>) {
        val pin = shouldSetAgeRestriction(productDetailsWrapper)
        if (!pin) {
            if (shouldStartAutoPlay(buy, autoPlayOnFirstDisplay)) {
                autoPlayOnFirstDisplay = false
                onActionClickedWhenNoPackage()
            } else {
                stateObservable.set(false)
            }
        } else if (!shouldStartAutoPlay(buy, autoPlayOnFirstDisplay)) {
            stateObservable.set(false)
        }
        emitDetailsAdultPinRequiredEvent(pin, productDetailsWrapper)
    }

    private fun getProductPrices(productDetailsWrapper: ProductDetailsWrapper) =
        ProductActionsBuilder.splitActions(createDetailsParams(productDetailsWrapper))

    // True only when some action has id ACTION_PLAY and isFirstInit is set; an empty set gives
    // false.
    private fun shouldStartAutoPlay(buy: Set<ActionItem>, isFirstInit: Boolean): Boolean =
        buy.firstOrNull { it.id == ACTION_PLAY } != null && isFirstInit

    private fun updateActiveListFlag(product: DetailOverviewUiModel) {
        isCurrentLiveProductCatchupAvailable = product.badge == AvailabilityStatus.SOON
    }

    // Built from the product model; the catch-up flags come from catchUpTill.
    private fun createDetailsParams(productDetailsWrapper: ProductDetailsWrapper) =
        ButtonActionsParams(
            productDetailsWrapper.product,
            productDetailsWrapper.product.isLoginRequired,
            productDetailsWrapper.isLoggedIn,
            productDetailsWrapper.product.isPayable,
            productDetailsWrapper.product.isPaid,
            productDetailsWrapper.favouriteState,
            productDetailsWrapper.product.paymentSchedules,
            productDetailsWrapper.product.hasTrailer,
            productDetailsWrapper.hasSeasons,
            productDetailsWrapper.product.badge == AvailabilityStatus.SOON,
            productDetailsWrapper.availableInBundles,
            productDetailsWrapper.product.isInFuture,
            productDetailsWrapper.product.catchUpTill != null,
            ProgressCalculator.isNowWithin(productDetailsWrapper.product.since, productDetailsWrapper.product.catchUpTill)
        )

    fun toggleFavourite() {
        timber.log.Timber.d("switchStateFavorite")
        // NOT_FAV adds the loaded response item (nothing if response is empty). IS_FAV goes
        // through deleteFavoriteUseCase by itemId in delete mode. NOT_LOGGED_IN requests login,
        // NOT_SUPPORTED only logs and null does nothing.
        when (favouriteState.value) {
            FavoriteState.NOT_FAV -> response.value?.let { productItem ->
                addFavoriteUseCase(productItem).subscribeToFavouriteCallback(false)
            }
            FavoriteState.IS_FAV -> deleteFavoriteUseCase
                .addFavouriteById(itemId)
                .subscribeToFavouriteCallback(true)
            FavoriteState.NOT_LOGGED_IN -> showDrms.postValue(true)
            FavoriteState.NOT_SUPPORTED ->
                timber.log.Timber.d("Favourite button is not visible and we cannot switch favourite state")
            null -> return
        }
    }

    // On success the state flips to the opposite value, and only an add is sent to analytics. An
    // DataException maps to NOT_LOGGED_IN; any other error goes to errorSubject.
    private fun io.reactivex.Completable.subscribeToFavouriteCallback(isDeleteMode: Boolean) {
        // No scheduler is set, so callbacks run on the thread the Completable completes on; that
        // is why postValue is used throughout.
        val isLoggedInSubscription = subscribe({
            if (!isDeleteMode) {
                pageData?.let { analyticsController?.trackAddToFavorites(it) }
            }
            // Example: isDeleteMode true posts NOT_FAV, false posts IS_FAV.
            favouriteState.postValue(if (isDeleteMode) FavoriteState.NOT_FAV else FavoriteState.IS_FAV)
        }, { error ->
            if (error is DataException) {
                favouriteState.postValue(FavoriteState.NOT_LOGGED_IN)
                // Besides marking the state, a DataException also raises the login request.
                showDrms.postValue(true)
            } else {
                timber.log.Timber.e(error)
                errorSubject.postValue(error)
            }
        })

        isLoggedInSubscription.addTo(disposables)
    }

    private fun trackLiveDetails(reloadDetails: Boolean, channelName: String?) {
        val favourite = subscribeToCheckFavouriteCallback()
        // Availability is queried with the parent's id as well, and bundles match either the
        // product or the parent id.
        val purchaseBundle = trackProductAvailabilityUseCase(itemId, parentProductItem?.id)
        val isSignedId = trackSignInStatusUseCase.trackOnlineState()
        val bookmerkWatchedTime =
            getBookmarkPlayTimeByIdUseCase.getPlayTimeForType(itemId, PlaybackType.MOVIE).toObservable()
        // zip pairs the n-th emission of each source, so an update needs a fresh value from all
        // four, including the bookmark stream whose value is discarded.
        val disposable = io.reactivex.Observable.zip(
            favourite,
            purchaseBundle,
            isSignedId,
            bookmerkWatchedTime
        ) { favState, availability, isLoggedIn, _ ->
            ProductDetailsWrapper(
                ChannelItemMapper.toUiModel(productItem, availability, parentProductItem, channelName = channelName ?: ""),
                favState,
                isLoggedIn,
                false,
                filterBundlesWithProduct(
                    productItem.id,
                    bundleList?.bundles,
                    parentProductItem?.id
                )
            )
        }
            .distinctUntilChanged()
            .doOnNext { updateFavouriteState(it.favouriteState) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                updateWithDetails(it, reloadDetails)
            }, { error ->
                timber.log.Timber.e(error)
                stopLoading()
                errorSubject.postValue(error)
            })
        disposable.addTo(disposables)
    }

    private fun trackMovieDetails(reloadDetails: Boolean) {
        // The trailer is requested automatically only when isAgeRestricted returns false for
        // getAgeRating.
        if (!isAgeRestricted(getAgeRating())) {
            onPlayTrailerClick()
        }
        val favourite = subscribeToCheckFavouriteCallback()
        val isSignedId = trackSignInStatusUseCase.trackOnlineState()
        val purchaseBundle = trackProductAvailabilityUseCase(itemId)
        val bookmerkWatchedTime =
            getBookmarkPlayTimeByIdUseCase.getPlayTimeForType(itemId, PlaybackType.MOVIE).toObservable()
        // combineLatest emits once every source has emitted and again on any later change, so
        // favourite or sign-in changes refresh the screen without reloading.
        val disposable = io.reactivex.Observable.combineLatest(
            favourite,
            isSignedId,
            purchaseBundle,
            bookmerkWatchedTime
        ) { favState, isLoggedIn, availability, bookmarkWatchedTime ->
            ProductDetailsWrapper(
                ChannelItemMapper.toUiModel(productItem, availability, durationSeconds = bookmarkWatchedTime),
                favState,
                isLoggedIn,
                false,
                filterBundlesWithProduct(productItem.id, bundleList?.bundles)
            )
        }
            .distinctUntilChanged()
            .doOnNext { updateFavouriteState(it.favouriteState) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                updateWithDetails(it, reloadDetails)
            }, { error ->
                timber.log.Timber.e(error)
                stopLoading()
                errorSubject.postValue(error)
            })
        disposable.addTo(disposables)
    }

    private fun trackSeriesDetails(reloadDetails: Boolean) {
        // An empty season list takes the serial-level path; otherwise the playable episode is
        // resolved. No subscribeOn is set here, so work runs on the sources' threads.
        val filterProductData = getSerialSeasonsUseCase.getSeasons(itemId)
        val disposable = filterProductData
            .flatMapObservable { seasons ->
                if (seasons.isEmpty()) {
                    getSerialProductDetails(seasons)
                } else {
                    getPlaybackableEpisodeDetails(seasons)
                }
            }
            .doOnNext { (productWrapper, _) ->
                updateFavouriteState(productWrapper.favouriteState)
            }
            .subscribe({ (productWrapper, playableEpisodeOrSerial) ->
                timber.log.Timber.d("playableEpisodeOrSerial $playableEpisodeOrSerial")
                // Only an episode result moves the season scroll position; a serial result leaves
                // it unchanged.
                if (playableEpisodeOrSerial?.type == Content2.ContentType.EPISODE) {
                    currentPositionOnSeasonScroll = (playableEpisodeOrSerial as Episode).getSeasonPosition()
                }
                updateWithDetails(productWrapper, reloadDetails)
            }, { error ->
                timber.log.Timber.e(error)
                stopLoading()
                errorSubject.postValue(error)
            })
        disposable.addTo(disposables)
    }

    private fun getPlaybackableEpisodeDetails(
        seasons: List<Season>
    ): io.reactivex.Observable<Pair<ProductDetailsWrapper, Episode?>> {
        // The resolved item is optional. Availability is checked for the episode's id, or null
        // when none was resolved, while favourites and bookmark time use itemId.
        return getPlaybackableEpisodeInSerialUseCase.resolvePlayback(itemId, seasons).flatMapObservable { optionalItem ->
            val favourite = subscribeToCheckFavouriteCallback()
            val purchaseBundle = trackProductAvailabilityUseCase(optionalItem.value?.id)
            val isSignedId = trackSignInStatusUseCase.trackOnlineState()
            val bookmarks = trackWatchBookmarksUseCase()
            val bookmerkWatchedTime =
                getBookmarkPlayTimeByIdUseCase.getPlayTimeForType(itemId, PlaybackType.MOVIE).toObservable()
            io.reactivex.Observable.combineLatest(
                favourite,
                purchaseBundle,
                isSignedId,
                bookmarks,
                bookmerkWatchedTime
            ) { favState, availability, isLoggedIn, _, bookmarkWatchedTime ->
                ProductDetailsWrapper(
                    ChannelItemMapper.toUiModel(
                        productItem,
                        availability,
                        episode = optionalItem.value,
                        durationSeconds = bookmarkWatchedTime
                    ),
                    favState,
                    isLoggedIn,
                    seasons.isNotEmpty(),
                    filterBundlesWithProduct(productItem.id, bundleList?.bundles)
                )
            }
                .distinctUntilChanged()
                .flatMapSingle { io.reactivex.Single.just(it to optionalItem.value) }
        }
    }

    private fun getSerialProductDetails(
        seasons: List<Season>
    ): io.reactivex.Observable<Pair<ProductDetailsWrapper, Content2>> {
        // Reached only with an empty season list, so hasSeasons below is always false. The serial
        // is fetched by itemId and typed SERIAL, and availability uses the serial's own id.
        val serialId = getIxdaDorItemByIdAndTypeUseCase.getProductByIdAndType(itemId, Content2.ContentType.SERIAL)
        return serialId.flatMapObservable { serial ->
            val favourite = subscribeToCheckFavouriteCallback()
            val purchaseBundle = trackProductAvailabilityUseCase(serial.id)
            val isSignedId = trackSignInStatusUseCase.trackOnlineState()
            io.reactivex.Observable.combineLatest(favourite, purchaseBundle, isSignedId) { favState, availability, isLoggedIn ->
                ProductDetailsWrapper(
                    ChannelItemMapper.toUiModel(productItem, availability),
                    favState,
                    isLoggedIn,
                    seasons.isNotEmpty(),
                    filterBundlesWithProduct(productItem.id, bundleList?.bundles)
                )
            }
                .distinctUntilChanged()
                .flatMapSingle { io.reactivex.Single.just(it to serial) }
        }
    }

    private fun subscribeToCheckFavouriteCallback(): io.reactivex.Observable<FavoriteState> {
        timber.log.Timber.d("init()")
        // Depends on productItem.type, so it must run after fetchProduct has stored the item.
        // Types outside these five get a single NOT_SUPPORTED and never query the favourite store.
        return when (productItem.type) {
            Content2.ContentType.SERIAL,
            Content2.ContentType.OTT_LIVE,
            Content2.ContentType.OTT_PROGRAMME,
            Content2.ContentType.VOD,
            Content2.ContentType.EPISODE -> trackIsInFavoriteUseCase.isFavourite(itemId)
                .map { isFav -> if (isFav) FavoriteState.IS_FAV else FavoriteState.NOT_FAV }
            else -> io.reactivex.Observable.just(FavoriteState.NOT_SUPPORTED)
        }
    }

    private fun getPageInfo(): CommandPayload {
        // Reads productItem, so analytics calls that use this throw before the first successful
        // fetch.
        val title = productItem.title
        // The category stays null for items that are not a DetailedPlaybackItem.
        val category = (productItem as? DetailedPlaybackItem)?.category
        return CommandPayload(name = title, section = productDetailsForMobilePage, category = category)
    }

    fun getMediaType(): MediaSourceType =
        (response.value as? ProgrammeInfo)?.mediaType ?: MediaSourceType.NOT_KNOWN

    private fun getAgeRating(): Int =
        (productItem as? DetailedPlaybackItem)?.channelNumber ?: 0

    private fun updateFavouriteState(state: FavoriteState) {
        favouriteState.postValue(state)
    }

    private fun showBundleError() {
        // The posted Exception carries no message, so observers cannot tell this case apart by
        // text.
        errorSubject.postValue(Exception())
        stopLoading()
    }

    fun startLoading() {
        stateObservable.set(true)
    }

    fun stopLoading() {
        stateObservable.set(false)
    }

    fun onPlayTrailerClick() {
        // Constructor params win and are posted unchanged. Otherwise a trailer is requested only
        // for an available DetailedPlaybackItem, using itemId and VideoSession.EMPTY's session id.
        // Its dashUrl is parsed into params starting at position 0 and posted from doOnNext;
        // errors are only logged.
        autoPlayParams?.let { autoPlayPreview.postValue(it) } ?: run {
            if ((productItem as? DetailedPlaybackItem)?.isAvailable == true) {
                val disposable = getProductPlayListUseCase
                    .getProductPlayList(
                        itemId,
                        MediaSourceType.VIDEO,
                        PlaybackType.TRAILER,
                        VideoSession.EMPTY.sessionId
                    )
                    .toObservable()
                    .map { playList ->
                        Uri.parse(playList.dashUrl)?.let { VideoPreviewParams(it, 0L) }
                    }
                    .doOnNext { params ->
                        autoPlayPreview.postValue(params)
                    }
                    .subscribe(
                        {
                            timber.log.Timber.d("fetched trailer")
                        },
                        {
                            timber.log.Timber.e(it)
                        }
                    )
                disposable.addTo(disposables)
            }
        }
    }

    // Uses the rating from the UI model, whereas trackMovieDetails checks the value from
    // getAgeRating.
    private fun shouldSetAgeRestriction(productDetailsWrapper: ProductDetailsWrapper) =
        isAgeRestricted(productDetailsWrapper.product.rating)

    private fun isAgeRestricted(age: Int): Boolean = AgeRestrictionChecker.isAdultAllowed(age)

    // Null bundles or null item lists give an empty result. A bundle is added once per matching
    // item, so for productId 5 and liveProgreammeId 7 a bundle holding items 5 and 7 appears
    // twice.
    private fun filterBundlesWithProduct(
        productId: Int,
        bundles: List<Bundle>?,
        liveProgreammeId: Int? = null
    ): List<Bundle> {
        val matchedBundels = ArrayList<Bundle>()
        if (bundles != null) {
            for (bundle in bundles) {
                for (bundleItem in bundle.items.orEmpty()) {
                    if (bundleItem.id == productId ||
                        (liveProgreammeId != null && bundleItem.id == liveProgreammeId)
                    ) {
                        matchedBundels.add(bundle)
                    }
                }
            }
        }
        timber.log.Timber.d(
            "filterBundlesWithProduct - productId: $productId, bundles: $bundles, liveId: $liveProgreammeId " +
                "matchedBundles: $matchedBundels"
        )
        return matchedBundels
    }

    // mainAction is the first set from splitActions and the one checked for auto-play;
    // otherActions is the second.
    data class DetailsActionsData(val mainAction: Set<ActionItem>, val otherActions: Set<ActionItem>)

    // showWarning carries the result of shouldSetAgeRestriction; id is itemId at the time of
    // posting.
    data class AdultProductDetails(
        val id: Int,
        val type: Content2.ContentType,
        val showWarning: Boolean,
        val isPaid: Boolean,
    )

    // Its equality drives distinctUntilChanged in every tracker, so every field takes part in
    // deciding whether the screen refreshes.
    data class ProductDetailsWrapper(
        val product: DetailOverviewUiModel,
        val favouriteState: FavoriteState,
        val isLoggedIn: Boolean,
        val hasSeasons: Boolean,
        val availableInBundles: List<Bundle>?,
    )

    // NOT_SUPPORTED covers types outside the favourite list, and NOT_LOGGED_IN follows an
    // DataException.
    enum class FavoriteState {
        /**
         * IS_FAV and NOT_FAV come from the boolean of IsFavouriteUseCase.isFavourite.
         */
        NOT_SUPPORTED,
        IS_FAV,
        NOT_FAV,
        NOT_LOGGED_IN
    }

    companion object {
        /**
         * Id of the action that updateLoadingView looks for in the main actions to trigger
         * auto-play.
         */
        private const val ACTION_PLAY = 10
    }
}
