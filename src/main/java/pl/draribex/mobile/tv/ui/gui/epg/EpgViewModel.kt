/*
 * Builds the EPG screen's data. Each value from the online-state stream triggers a combined fetch
 * of live channels and subcategory tabs, and the result is posted to a LiveData as one EpgSection.
 * Tab switches go through fetchEpgsForTab, which returns a Single that the caller subscribes to.
 * selectedDay is set from the initial load and selectedCategoryId from each successful tab fetch,
 * so both reflect the last completed request.
 */
package pl.draribex.mobile.tv.ui.gui.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import scheduler.AndroidSchedulers
import logging.Logger
import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import pl.draribex.mobile.domain.interactor.ixdador.MaxRatingItemsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import app.bundle.CatalogSection
import org.threeten.bp.ZonedDateTime
import app.home.EpgSection
import app.home.Tab
import app.channel.ChannelSection
import app.rx3.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class EpgViewModel(
    val mainCategoryId: Int,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase,
    private val getEpgByDate: LiveChannelsInteractor,
    private val getSubCategoryByIdUseCase: MaxRatingItemsUseCase,
    analyticsController: AnalyticsController,
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, AppScreen.EPG)) {

    var selectedDay: ZonedDateTime? = null
    var selectedCategoryId: Int? = null

    private val epgLiveData = MutableLiveData<EpgSection>()

    fun getEpgLiveData(): LiveData<EpgSection> = epgLiveData

    init {
        // An error from either zipped Single or from the stream reaches the error callback and
        // ends this subscription, so later online-state changes no longer reload the screen.
        trackSignInStatusUseCase.trackOnlineState()
            .flatMapSingle { isSignIn ->
                Single.zip(
                    getEpgByDate.fetchLiveChannels(isSignIn),
                    fetchCategories(mainCategoryId)
                ) { sections, tabs ->
                    EpgSection(
                        "",
                        mainCategoryId,
                        sections.second,
                        sections.first,
                        tabs,
                        true,
                        CatalogSection.TilesLayout.NOT_KNOWN,
                        CatalogSection.TitleDecoration.NONE
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logger.d(it.toString())
                    // Records the date carried by the loaded section; fetchEpgsForTab never
                    // updates it.
                    selectedDay = it.selectedDate
                    epgLiveData.postValue(it)
                },
                { throwable ->
                    Logger.e(throwable)
                }
            )
            .addTo(disposables)
    }

    fun fetchCategories(mainCategoryId: Int): Single<List<Tab>> {
        // Each subcategory becomes a Tab tagged with the parent id; for example, item (7, "News")
        // under main id 3 becomes Tab(7, 3, "News").
        return getSubCategoryByIdUseCase(mainCategoryId).map { it.map { Tab(it.id, mainCategoryId, it.name) } }
    }

    fun fetchEpgsForTab(categoryId: Int?, mainCategoryId: Int, day: ZonedDateTime): Single<Pair<List<ChannelSection>, ZonedDateTime>> {
        // A null categoryId sends null instead of a list, and 5 sends listOf(5). No observeOn is
        // applied, so the caller picks the thread that receives the result.
        return isSignInStatusUseCase.trackKidsProfile().flatMap { isSignIn ->
            getEpgByDate.fetchLiveChannels(
                isSignIn,
                mainCategoryId,
                categoryId?.let { listOf(it) },
                date = day
            )
        }
            .doAfterSuccess {
                // Set only after a successful fetch, so a failed tab switch keeps the previous
                // category.
                selectedCategoryId = categoryId
            }
            .subscribeOn(Schedulers.io())
    }
}
