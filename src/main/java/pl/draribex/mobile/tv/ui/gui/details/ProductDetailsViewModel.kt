package pl.draribex.mobile.tv.ui.gui.details

import app.analytics.AnalyticsController
import analyticsdata.PageInfo
import analyticsdata.ProductPageData
import analyticsevents.Screen
import app.home.Section
import analyticsmapper.fillPageData
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.IsLoginException
import app.bundle.Bundle
import bundle.BundleList
import app.catalog.CatalogItem
import app.bundle.Season
import globalstate.GlobalState
import io.reactivex.rxkotlin.addTo
import links.ExternalLinkItem
import media.MediaType
import pl.draribex.mobile.domain.interactor.ixdador.GetPayableItemByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IsSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.GetCurrentLiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.TrackProductAvailabilityUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndLiveItemUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerHolder
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetPacketsNamesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsAboActiveUseCase
import pl.draribex.mobile.domain.model.player.PlayerContentType
import pl.draribex.mobile.domain.model.player.PlayerSettings
import pl.draribex.mobile.tv.ui.BaseViewModel
import pl.draribex.mobile.tv.ui.ScreenAnalytics
import pl.draribex.mobile.tv.ui.model.ProductUiModel
import pl.draribex.mobile.tv.utils.AgeRestrictionChecker
import pl.draribex.mobile.tv.utils.isServerDependentType
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import app.model.programme.Episode
import playbackable.LiveChannel
import playbackable.Playable
import app.model.programme.Programme
import app.epg2.ActionItem
import productactions.ProductMapper
import playback.BroadcastType
import redgalaxyitem.MediaDescriptionItem
import redgalaxyitem.IxdaDorItem
import redgalaxyitem.categoryPath
import release.ReleaseStatus
import serveravailability.noServerAvailability

@Suppress("TooManyFunctions", "LongParameterList")
class ProductDetailsViewModel(
    initialItemId: Int,
    var autoPlayOnFirstDisplay: Boolean,
    private val autoPlayParams: VideoPreviewParams?,
    private val productDetailsForMobilePage: String?,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val trackProductAvailabilityUseCase: TrackProductAvailabilityUseCase,
    private val trackIsInFavoriteUseCase: TrackIsInFavoriteUseCase,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val getIxdaDorItemByIdAndLiveItemUseCase: GetIxdaDorItemByIdAndLiveItemUseCase,
    private val getProductPlayListUseCase: GetProductPlayListUseCase,
    private val trackWatchBookmarksUseCase: TrackWatchBookmarksUseCase,
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val getPlaybackableEpisodeInSerialUseCase: GetPlaybackableEpisodeInSerialUseCase,
    private val getBookmarkPlayTimeByIdUseCase: GetBookmarkPlayTimeByIdUseCase,
    private val getPayableItemByIdUseCase: GetPayableItemByIdUseCase,
    private val isAboActiveUseCase: IsAboActiveUseCase,
    private val isSignInStatusUseCase: IsSignInStatusUseCase,
    private val getPacketsNamesUseCase: GetPacketsNamesUseCase,
    private val getCurrentLiveProgrammeUseCase: GetCurrentLiveProgrammeUseCase,
    private val getIxdaDorItemByIdAndTypeUseCase: GetIxdaDorItemByIdAndTypeUseCase,
    analyticsController: AnalyticsController,
) : BaseViewModel(ScreenAnalytics(analyticsController, Screen.Details)) {

    // Every use case below reads itemId at call time; reloadDetailsAfterPlayback may replace it
    // before a refetch.
    var itemId = initialItemId
    val response = MutableLiveData<IxdaDorItem>()
    val bookmarkPlayTime = MutableLiveData<Long>()

    val favouriteState = MutableLiveData<FavoriteState>()

    val detailsActionsData = MutableLiveData<DetailsActionsData>()

    val autoPlayPreview = MutableLiveData<VideoPreviewParams>()

    val adultParentalPins = MutableLiveData<AdultProductDetails>()
    private val playListScrollPositionToSet = MutableLiveData<Int>()

    private val globalStateLiveData = MutableLiveData<GlobalState>()
    val globalState: LiveData<GlobalState> = globalStateLiveData

    private val showDrms = MutableLiveData(false)
    val drms: LiveData<Boolean> = showDrms

    val showRemoveBookmarkDialog = MutableLiveData<Boolean>()
    val showConfirmSwitchLiveDialog = MutableLiveData<Boolean>()
    val productFiyoBeinStatus = ObservableField(ProductUiModel.empty())
    val productFiyoBeinStatusLiveData = MutableLiveData<ProductUiModel>()
    val showPackageNotAvailableDialog = MutableLiveData(false)
    val playlistFocus = ObservableBoolean(false)

    // Assigned only in fetchProduct. Public callers such as getProductUrl throw
    // UninitializedPropertyAccessException until the first fetch has succeeded.
    lateinit var productItem: IxdaDorItem
    private var parentProductItem: IxdaDorItem? = null
    private var bundleList: BundleList? = null
    private var pageData: ProductPageData? = null
    var currentPositionOnSeasonScroll: Int? = null
    var isCurrentLiveProductCatchupAvailable = false
        private set

    // Construction immediately starts loading initialItemId with reloadDetails false.
    init {
        fetchProductDetails()
    }

    fun onDismissShowPackageNotAvailable() {
        showPackageNotAvailableDialog.postValue(false)
    }

    fun onAddToShoppingCart(buttonText: String) {
        screenAnalytics?.analyticsController?.trackButtonClick(
            Section.Details,
            Screen.Details,
            buttonText,
            getPageInfo()
        )
    }

    fun onDismissShowAgeAlert() {
        adultParentalPins.setValue(null)
    }

    fun onActionClickedWhenNoPackage() {
        showPackageNotAvailableDialog.postValue(true)
    }

    fun onDismissShowRemoveBookmarkDialog() {
        showDrms.setValue(false)
    }

    fun onBookmarkRemovedConfirmed() {
        globalStateLiveData.setValue(GlobalState.BookmarkRemoved)
    }

    fun resetGlobalState() {
        globalStateLiveData.setValue(GlobalState.Reset)
    }

    fun onRemoveBookmarkDialogVisibilityChanged(visible: Boolean) {
        showRemoveBookmarkDialog.postValue(visible)
    }

    // Precondition: productItem must be a MediaDescriptionItem, otherwise the cast throws.
    // Episode, LiveChannel and CatalogItem fields are added on top, and an item may match several
    // of the blocks below.
    private fun getPageData(): ProductPageData {
        val details = productItem as MediaDescriptionItem
        val data = ProductPageData(
            details.getId(),
            details.getTitle(),
            details.getType().toString(),
            details.getCategory().toString()
        )
        fillPageData(data, details)
        data.setAboActive(isAboActiveUseCase.execute())
        data.setLoggedIn(isSignInStatusUseCase.execute().blockingGet())
        data.setPacketNames(getPacketsNamesUseCase.execute())
        (productItem as? Episode)?.let {
            data.setSeasonNumber(it.getSeasonNumber())
            data.setEpisodeNumber(it.getEpisodeNumber())
            data.setTag(it.getTags()?.let { tags -> tags.firstOrNull() })
        }
        (productItem as? LiveChannel)?.let {
            data.setChannelName(it.getTitle())
            data.setLive(true)
        }
        (productItem as? CatalogItem)?.let {
            // Falls back to the plain title when no display title is set.
            data.setDisplayTitle(it.getDisplayTitle() ?: it.getTitle())
        }
        return data
    }

    // Requires a posted response, since a null value fails the cast. An episode is reported as its
    // serial, using the serial id and type SERIAL, but keeps the episode's own title and url.
    fun getGeneralProductViewConfig(): GeneralProductViewConfig {
        val details = response.value as MediaDescriptionItem
        return if (details.getType() == IxdaDorItem.Type.EPISODE) {
            GeneralProductViewConfig(
                (details as Episode).getSerialId(),
                IxdaDorItem.Type.SERIAL,
                details.getTitle(),
                details.getUrl()
            )
        } else {
            GeneralProductViewConfig(details.getId(), details.getType(), details.getTitle(), details.getUrl())
        }
    }

    // For a loaded serial, details are fully reloaded only for a new serial, a non-payable item or
    // a different id. With itemId 5, reloadId 5, isNewSerial false and payable true, the flag is
    // false, itemId stays 5, and details are refetched without it. Before the first load, or for
    // other types, the id is always switched and the reload flag is true.
    fun reloadDetailsAfterPlayback(reloadId: Int, isNewSerial: Boolean) {
        if (this::productItem.isInitialized && productItem.getType() == IxdaDorItem.Type.SERIAL) {
            val disposable = getPayableItemByIdUseCase.execute(reloadId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ isPayable ->
                    val reloadDetails = isNewSerial || !isPayable || itemId != reloadId
                    if (reloadDetails) {
                        itemId = reloadId
                    }
                    // The refetch runs in both branches; the flag only travels on to
                    // updateWithDetails, where it decides whether itemId is posted as a scroll
                    // position.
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

    // Live, programme and catch-up items take the live path, which also matches bundles and
    // availability against the parent item. Every type not listed falls to the movie path.
    private fun trackDetails(type: IxdaDorItem.Type, reloadDetails: Boolean, channelName: String?) {
        when (type) {
            IxdaDorItem.Type.SERIAL -> trackSeriesDetails(reloadDetails)
            IxdaDorItem.Type.OTT_LIVE,
            IxdaDorItem.Type.OTT_PROGRAMME,
            IxdaDorItem.Type.CATCH_UP -> trackLiveDetails(reloadDetails, channelName)
            else -> trackMovieDetails(reloadDetails)
        }
    }

    // Priority: external link first, then the item's own non-empty url, then the parent live
    // channel's url, otherwise null. The parent is consulted only for a MediaDescriptionItem with
    // an empty url.
    fun getProductUrl(): String? {
        val parent = parentProductItem
        val item = productItem
        if (item is ExternalLinkItem) {
            return item.getLink()
        }
        if (item is MediaDescriptionItem) {
            if (item.getUrl().isNotEmpty()) {
                return item.getUrl()
            }
            if (parent is LiveChannel) {
                return parent.getChannelUrl()
            }
        }
        return null
    }

    // Starts from the current itemId, so changing itemId first retargets the whole load. The
    // lambda pairs the item and live lookup with the current live programme, and errors from
    // either source end in stopLoading and errorLiveData.
    fun fetchProductDetails(reloadDetails: Boolean = false) {
        // This flag doubles as the loading indicator; stopLoading or updateLoadingView clear it
        // again.
        playlistFocus.set(true)
        val productWithLiveItem = getIxdaDorItemByIdAndLiveItemUseCase.execute(itemId)
        val currentlyPlayedProductItem = getCurrentLiveProgrammeUseCase.execute(itemId)
        val formProduct = io.reactivex.Single.zip(productWithLiveItem, currentlyPlayedProductItem) { itemAndLive, currentProgramme ->
            Triple(itemAndLive.first, currentProgramme, itemAndLive.second)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { (item, currentProgramme, liveItem) ->
                    if (item.getType() == IxdaDorItem.Type.BUNDLE) {
                        // Bundles are not shown as details; they end in a generic error and stop
                        // the loading state.
                        showBundleError()
                    } else {
                        when (item.getType()) {
                            // The current programme takes the channel's id, so every later
                            // itemId-based lookup still targets the channel, and the channel
                            // itself becomes the parent item.
                            IxdaDorItem.Type.OTT_LIVE -> {
                                // Only DVB-T channels with a channel number write one; the
                                // non-null assertion below is covered by this check.
                                if (liveItem is LiveChannel && liveItem.getChannelNumber() != null &&
                                    liveItem.getBroadcastType() == BroadcastType.DVB_T
                                ) {
                                    bookmarkPlayTime.postValue(liveItem.getChannelNumber()!!)
                                }
                                // A live channel is shown through its current programme
                                fetchProduct(
                                    currentProgramme.copy(id = item.getId()),
                                    item,
                                    reloadDetails,
                                    item.getTitle()
                                )
                            }
                            // The item is cast to Programme, so an OTT_PROGRAMME item of another
                            // class throws here. The live programme becomes the parent, and the
                            // channel name feeds the live tracking.
                            IxdaDorItem.Type.OTT_PROGRAMME -> fetchProduct(
                                item,
                                currentProgramme,
                                reloadDetails,
                                (item as Programme).getChannelName()
                            )
                            else -> fetchProduct(item, currentProgramme, reloadDetails, "")
                        }
                    }
                },
                {
                    timber.log.Timber.e(it)
                    stopLoading()
                    errorLiveData.postValue(it)
                }
            )
        formProduct.addTo(disposables)
    }

    // Reloads only when a response exists, its type is server dependent, and the current server no
    // longer matches the item's server.
    fun refreshIfServerChanged() {
        val item = response.value ?: return
        if (!isServerDependentType(item.getType())) {
            return
        }
        if (ServerHolder.current().matches(item.getServer())) {
            return
        }
        fetchProductDetails(true)
    }

    // Order matters: productItem and parentProductItem must be assigned before getPageData and
    // trackDetails, because both read them. openFromBookmark is the reloadDetails flag passed
    // through unchanged.
    private fun fetchProduct(
        productItem: IxdaDorItem,
        parentProductItem: IxdaDorItem?,
        openFromBookmark: Boolean,
        productDetails: String?
    ) {
        timber.log.Timber.d("Fetching product in ${ProductDetailsViewModel::class.java.simpleName}")
        this.productItem = productItem
        this.parentProductItem = parentProductItem
        pageData = getPageData()
        response.postValue(this.productItem)
        trackDetails(this.productItem.getType(), openFromBookmark, productDetails)
        screenAnalytics?.analyticsController?.trackScreenView(Screen.Details, getPageInfo())
    }

    private fun updateWithDetails(productDetailsWrapper: ProductDetailsWrapper, alwaysAnimate: Boolean) {
        productFiyoBeinStatus.set(productDetailsWrapper.product)
        productFiyoBeinStatusLiveData.postValue(productDetailsWrapper.product)
        updateActiveListFlag(productDetailsWrapper.product)

        // The first component becomes mainAction, and it is also the set that updateLoadingView
        // searches for ACTION_PLAY.
        val (bye, buy) = getProductPrices(productDetailsWrapper)

        detailsActionsData.postValue(DetailsActionsData(bye, buy))
        showConfirmSwitchLiveDialog.postValue(productDetailsWrapper.hasSeasons)

        // pageData is null until fetchProduct has run; the purchase status is stored before the
        // product details are tracked.
        pageData?.let { pageData ->
            pageData.setPurchaseStatus(productDetailsWrapper.product.getPurchaseStatus())
            screenAnalytics?.analyticsController?.trackProductDetails(pageData)
        }
        if (alwaysAnimate) {
            playListScrollPositionToSet.postValue(itemId)
        }

        updateLoadingView(productDetailsWrapper, bye)
    }

    private fun emitDetailsAdultPinRequiredEvent(pin: Boolean, productDetailsWrapper: ProductDetailsWrapper) {
        adultParentalPins.postValue(
            AdultProductDetails(
                itemId,
                productDetailsWrapper.product.getType(),
                pin,
                productDetailsWrapper.product.isPaid()
            )
        )
    }

    // Four cases. With no pin and a play action on first display, the flag is consumed and
    // onActionClickedWhenNoPackage runs. With no pin and no auto-play, focus is cleared. With a
    // pin and a pending auto-play, focus and the flag are left untouched. With a pin and no
    // auto-play, focus is cleared. The adult event is emitted in every case, with showWarning
    // false when no pin is needed.
    private fun updateLoadingView(productDetailsWrapper: ProductDetailsWrapper, buy: Set<ActionItem>) {
        val pin = shouldSetAgeRestriction(productDetailsWrapper)
        if (!pin) {
            if (shouldStartAutoPlay(buy, autoPlayOnFirstDisplay)) {
                // Cleared here so that later emissions from the still-running detail streams do
                // not trigger the first-display action again.
                autoPlayOnFirstDisplay = false
                onActionClickedWhenNoPackage()
            } else {
                playlistFocus.set(false)
            }
        } else if (!shouldStartAutoPlay(buy, autoPlayOnFirstDisplay)) {
            playlistFocus.set(false)
        }
        emitDetailsAdultPinRequiredEvent(pin, productDetailsWrapper)
    }

    private fun getProductPrices(productDetailsWrapper: ProductDetailsWrapper) =
        ProductActionsResolver.resolve(createDetailsParams(productDetailsWrapper))

    // True only when the first-display flag is set and some action carries ACTION_PLAY.
    private fun shouldStartAutoPlay(buy: Set<ActionItem>, isFirstInit: Boolean): Boolean =
        buy.firstOrNull { it.getActionId() == ACTION_PLAY } != null && isFirstInit

    private fun updateActiveListFlag(product: ProductUiModel) {
        // True exactly when the release status is SOON.
        isCurrentLiveProductCatchupAvailable = product.getReleaseStatus() == ReleaseStatus.SOON
    }

    // A missing server availability counts as unavailable. The alternative-server flag needs a
    // value that is both non-null and different from noServerAvailability().
    private fun createDetailsParams(productDetailsWrapper: ProductDetailsWrapper) =
        ProductDetailsParams(
            productDetailsWrapper.product,
            productDetailsWrapper.product.getAvailability(),
            productDetailsWrapper.isLoggedIn,
            productDetailsWrapper.product.getPurchaseStatus(),
            productDetailsWrapper.product.isPaid(),
            productDetailsWrapper.favouriteState,
            productDetailsWrapper.product.getActionLabel(),
            productDetailsWrapper.product.getAccessInfo(),
            productDetailsWrapper.hasSeasons,
            productDetailsWrapper.product.getReleaseStatus() == ReleaseStatus.SOON,
            productDetailsWrapper.availableInBundles,
            productDetailsWrapper.product.getServerAvailability()?.isAvailableOn(ServerHolder.current()) ?: false,
            productDetailsWrapper.product.getAlternativeServerAvailability() != null &&
                productDetailsWrapper.product.getAlternativeServerAvailability() != noServerAvailability(),
            isProductInAlternativeServer(productDetailsWrapper.product)
        )

    // A null alternative availability yields false.
    private fun isProductInAlternativeServer(product: ProductUiModel): Boolean {
        return product.getAlternativeServerAvailability()?.isAvailableOn(ServerHolder.current()) == true
    }

    // Adding uses the posted response and is skipped when none exists, while deleting works by
    // itemId. A null state, before any favourite emission, does nothing.
    fun onFavoriteSwitch() {
        timber.log.Timber.d("switchStateFavorite")
        when (favouriteState.value) {
            FavoriteState.NOT_FAV -> response.value?.let { productItem ->
                addFavoriteUseCase.execute(productItem).subscribeToFavouriteCallback(false)
            }
            FavoriteState.IS_FAV -> deleteFavoriteUseCase
                .execute(itemId)
                .subscribeToFavouriteCallback(true)
            FavoriteState.NOT_LOGGED_IN -> showDrms.postValue(true)
            FavoriteState.NOT_SUPPORTED ->
                timber.log.Timber.d("Favourite button is not visible and we cannot switch favourite state")
            null -> return
        }
    }

    // On success the state flips to the opposite value, and only an add is sent to analytics. An
    // IsLoginException maps to NOT_LOGGED_IN; any other error goes to errorLiveData.
    private fun io.reactivex.Completable.subscribeToFavouriteCallback(isDeleteMode: Boolean) {
        val isLoggedInSubscription = subscribe({
            if (!isDeleteMode) {
                pageData?.let { screenAnalytics?.analyticsController?.trackAddToFavorites(it) }
            }
            favouriteState.postValue(if (isDeleteMode) FavoriteState.NOT_FAV else FavoriteState.IS_FAV)
        }, { error ->
            if (error is IsLoginException) {
                favouriteState.postValue(FavoriteState.NOT_LOGGED_IN)
                showDrms.postValue(true)
            } else {
                timber.log.Timber.e(error)
                errorLiveData.postValue(error)
            }
        })

        isLoggedInSubscription.addTo(disposables)
    }

    // Availability is queried with the parent id as well. The bookmark time is combined but
    // ignored, hasSeasons is always false, and bundles match either the product or the parent id.
    private fun trackLiveDetails(reloadDetails: Boolean, channelName: String?) {
        val favourite = subscribeToCheckFavouriteCallback()
        val purchaseBundle = trackProductAvailabilityUseCase.execute(itemId, parentProductItem?.getId())
        val isSignedId = trackSignInStatusUseCase.execute()
        // The bookmark is looked up as MOVIE content on every path, whatever the item type.
        val bookmerkWatchedTime =
            getBookmarkPlayTimeByIdUseCase.execute(itemId, PlayerContentType.MOVIE).toObservable()
        val disposable = io.reactivex.Observable.zip(
            favourite,
            purchaseBundle,
            isSignedId,
            bookmerkWatchedTime
        ) { favState, availability, isLoggedIn, _ ->
            ProductDetailsWrapper(
                ProductMapper.map(productItem, availability, parentProductItem, channelName = channelName),
                favState,
                isLoggedIn,
                false,
                filterBundlesWithProduct(
                    productItem.getId(),
                    bundleList?.getBundles(),
                    parentProductItem?.getId()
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
                errorLiveData.postValue(error)
            })
        disposable.addTo(disposables)
    }

    // A trailer preview starts before the detail streams subscribe, unless the item's age rating
    // is restricted.
    private fun trackMovieDetails(reloadDetails: Boolean) {
        if (!isAgeRestricted(getAgeRating())) {
            onPlayTrailerClick()
        }
        val favourite = subscribeToCheckFavouriteCallback()
        val isSignedId = trackSignInStatusUseCase.execute()
        val purchaseBundle = trackProductAvailabilityUseCase.execute(itemId)
        val bookmerkWatchedTime =
            getBookmarkPlayTimeByIdUseCase.execute(itemId, PlayerContentType.MOVIE).toObservable()
        val disposable = io.reactivex.Observable.combineLatest(
            favourite,
            isSignedId,
            purchaseBundle,
            bookmerkWatchedTime
        ) { favState, isLoggedIn, availability, bookmarkWatchedTime ->
            ProductDetailsWrapper(
                ProductMapper.map(productItem, availability, watchedTime = bookmarkWatchedTime),
                favState,
                isLoggedIn,
                false,
                filterBundlesWithProduct(productItem.getId(), bundleList?.getBundles())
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
                errorLiveData.postValue(error)
            })
        disposable.addTo(disposables)
    }

    // Empty seasons load the serial itself by id and type; otherwise the playable episode is
    // resolved from the seasons.
    private fun trackSeriesDetails(reloadDetails: Boolean) {
        val filterProductData = getSerialSeasonsUseCase.execute(itemId)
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
                // Only an episode result moves the season scroll position; otherwise the previous
                // value is kept.
                if (playableEpisodeOrSerial?.getType() == IxdaDorItem.Type.EPISODE) {
                    currentPositionOnSeasonScroll = (playableEpisodeOrSerial as Episode).getSeasonPosition()
                }
                updateWithDetails(productWrapper, reloadDetails)
            }, { error ->
                timber.log.Timber.e(error)
                stopLoading()
                errorLiveData.postValue(error)
            })
        disposable.addTo(disposables)
    }

    private fun getPlaybackableEpisodeDetails(
        seasons: List<Season>
    ): io.reactivex.Observable<Pair<ProductDetailsWrapper, Episode?>> {
        return getPlaybackableEpisodeInSerialUseCase.execute(itemId, seasons).flatMapObservable { optionalItem ->
            val favourite = subscribeToCheckFavouriteCallback()
            // The id is null when the serial has no playable episode.
            val purchaseBundle = trackProductAvailabilityUseCase.execute(optionalItem.getValue()?.getId())
            val isSignedId = trackSignInStatusUseCase.execute()
            val bookmarks = trackWatchBookmarksUseCase.execute()
            val bookmerkWatchedTime =
                getBookmarkPlayTimeByIdUseCase.execute(itemId, PlayerContentType.MOVIE).toObservable()
            io.reactivex.Observable.combineLatest(
                favourite,
                purchaseBundle,
                isSignedId,
                bookmarks,
                bookmerkWatchedTime
            ) { favState, availability, isLoggedIn, _, bookmarkWatchedTime ->
                ProductDetailsWrapper(
                    ProductMapper.map(
                        productItem,
                        availability,
                        playableEpisode = optionalItem.getValue(),
                        watchedTime = bookmarkWatchedTime
                    ),
                    favState,
                    isLoggedIn,
                    seasons.isNotEmpty(),
                    filterBundlesWithProduct(productItem.getId(), bundleList?.getBundles())
                )
            }
                .distinctUntilChanged()
                .flatMapSingle { io.reactivex.Single.just(it to optionalItem.getValue()) }
        }
    }

    // Reached only with empty seasons, so hasSeasons is false here.
    private fun getSerialProductDetails(
        seasons: List<Season>
    ): io.reactivex.Observable<Pair<ProductDetailsWrapper, IxdaDorItem>> {
        val serialId = getIxdaDorItemByIdAndTypeUseCase.execute(itemId, IxdaDorItem.Type.SERIAL)
        return serialId.flatMapObservable { serial ->
            val favourite = subscribeToCheckFavouriteCallback()
            val purchaseBundle = trackProductAvailabilityUseCase.execute(serial.getId())
            val isSignedId = trackSignInStatusUseCase.execute()
            io.reactivex.Observable.combineLatest(favourite, purchaseBundle, isSignedId) { favState, availability, isLoggedIn ->
                ProductDetailsWrapper(
                    ProductMapper.map(productItem, availability),
                    favState,
                    isLoggedIn,
                    seasons.isNotEmpty(),
                    filterBundlesWithProduct(productItem.getId(), bundleList?.getBundles())
                )
            }
                .distinctUntilChanged()
                .flatMapSingle { io.reactivex.Single.just(it to serial) }
        }
    }

    // Only these types track favourites; any other type gets a single NOT_SUPPORTED, which also
    // hides the switch.
    private fun subscribeToCheckFavouriteCallback(): io.reactivex.Observable<FavoriteState> {
        timber.log.Timber.d("init()")
        return when (productItem.getType()) {
            IxdaDorItem.Type.SERIAL,
            IxdaDorItem.Type.OTT_LIVE,
            IxdaDorItem.Type.OTT_PROGRAMME,
            IxdaDorItem.Type.VOD,
            IxdaDorItem.Type.EPISODE -> trackIsInFavoriteUseCase.execute(itemId)
                .map { isFav -> if (isFav) FavoriteState.IS_FAV else FavoriteState.NOT_FAV }
            else -> io.reactivex.Observable.just(FavoriteState.NOT_SUPPORTED)
        }
    }

    private fun getPageInfo(): PageInfo {
        val title = productItem.getTitle()
        // The category stays null for items that are not a MediaDescriptionItem.
        val category = (productItem as? MediaDescriptionItem)?.let { categoryPath(it) }
        return PageInfo(title = title, source = productDetailsForMobilePage, category = category)
    }

    // NOT_KNOWN when nothing is loaded yet or the item is not Playable.
    fun getMediaType(): MediaType =
        (response.value as? Playable)?.getMediaType() ?: MediaType.NOT_KNOWN

    // Items without a rating count as 0.
    private fun getAgeRating(): Int =
        (productItem as? MediaDescriptionItem)?.getAgeRating() ?: 0

    private fun updateFavouriteState(state: FavoriteState) {
        favouriteState.postValue(state)
    }

    private fun showBundleError() {
        errorLiveData.postValue(Exception())
        stopLoading()
    }

    fun startLoading() {
        playlistFocus.set(true)
    }

    fun stopLoading() {
        playlistFocus.set(false)
    }

    // Explicit autoPlayParams take precedence; otherwise a trailer playlist is fetched only for
    // items reporting a trailer, and playback starts at position 0.
    fun onPlayTrailerClick() {
        autoPlayParams?.let { autoPlayPreview.postValue(it) } ?: run {
            if ((productItem as? MediaDescriptionItem)?.hasTrailer() == true) {
                val disposable = getProductPlayListUseCase
                    .execute(
                        itemId,
                        MediaType.VIDEO,
                        PlayerContentType.TRAILER,
                        PlayerSettings.getInstance().getStreamFormat()
                    )
                    .toObservable()
                    .map { playList ->
                        Uri.parse(playList.getUrl())?.let { VideoPreviewParams(it, 0L) }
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

    private fun shouldSetAgeRestriction(productDetailsWrapper: ProductDetailsWrapper) =
        isAgeRestricted(productDetailsWrapper.product.getAgeRating())

    private fun isAgeRestricted(age: Int): Boolean = AgeRestrictionChecker.isRestricted(age)

    // A null bundle list gives an empty result. A bundle is added once per matching entry: with
    // items [7, 9], productId 7 and liveProgreammeId 9, the same bundle appears twice.
    private fun filterBundlesWithProduct(
        productId: Int,
        bundles: List<Bundle>?,
        liveProgreammeId: Int? = null
    ): List<Bundle> {
        val matchedBundels = ArrayList<Bundle>()
        if (bundles != null) {
            for (bundle in bundles) {
                for (bundleItem in bundle.getItems()) {
                    if (bundleItem.getId() == productId ||
                        (liveProgreammeId != null && bundleItem.getId() == liveProgreammeId)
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

    data class DetailsActionsData(val mainAction: Set<ActionItem>, val otherActions: Set<ActionItem>)

    data class AdultProductDetails(
        val id: Int,
        val type: IxdaDorItem.Type,
        val showWarning: Boolean,
        val isPaid: Boolean,
    )

    data class ProductDetailsWrapper(
        val product: ProductUiModel,
        val favouriteState: FavoriteState,
        val isLoggedIn: Boolean,
        val hasSeasons: Boolean,
        val availableInBundles: List<Bundle>?,
    )

    // NOT_SUPPORTED covers types outside the favourite list, and NOT_LOGGED_IN follows an
    // IsLoginException.
    enum class FavoriteState {
        NOT_SUPPORTED,
        IS_FAV,
        NOT_FAV,
        NOT_LOGGED_IN
    }

    companion object {
        /**
         * The action id that shouldStartAutoPlay looks for.
         */
        private const val ACTION_PLAY = 10
    }
}
