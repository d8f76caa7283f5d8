/*
 * Abstract view model that leaves login state, section lists, paged VOD items and EPG data to
 * subclasses and turns their results into LiveData for the catalog screen. initSections reloads
 * the section list each time the login state emits. fetchDataForTab loads one page of a tab and
 * posts either the page or its error to LiveData chosen by LoadMode. fetchEpgsForTab returns EPG
 * data to the caller instead of posting it. Every subscription made here is collected in
 * disposables, which onCleared disposes together.
 */
package pl.galverex.androidtv.catalog.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import epg.ChannelEpg
import app.content.Block
import app.content.ContentItem
import locale.LocaleProvider
import logging.Logger
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.playback.PlaybackError
import app.playback.VodPage
import app.model.Pagination
import section.CatalogSection
import section.SectionViewType
import catalog.util.AbstractSortingType
import org.threeten.bp.ZonedDateTime
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

private typealias SectionsV3 = List<Block>

abstract class SectionViewModel<DEEPLINK>(
    val catalogSectionConst: CatalogSection, val sectionViewType: SectionViewType
) : ViewModel() {
    private var sectionsDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    val sections = MutableLiveData<SectionsV3>()
    open val sectionsLiveData: LiveData<SectionsV3> get() = sections

    private val epgs = MutableLiveData<VodPage<DEEPLINK>>()
    open val epgsLiveData: LiveData<VodPage<DEEPLINK>> get() = epgs

    private val epgsForNewCategory = MutableLiveData<VodPage<DEEPLINK>>()
    open val epgsForNewCategoryLiveData: LiveData<VodPage<DEEPLINK>> get() = epgsForNewCategory

    private val categoryState = MutableLiveData<PlaybackError>()
    open val categoryStateLiveData: LiveData<PlaybackError> get() = categoryState

    private val paginationState = MutableLiveData<PlaybackError>()
    open val paginationStateLiveData: LiveData<PlaybackError> get() = paginationState

    // Errors go to a SingleLiveEvent so each observer receives a given error only once.
    private val errors = SingleLiveEvent<Throwable>()
    open val errorsLiveData: SingleLiveEvent<Throwable> get() = errors

    abstract fun isLoggedIn(): Single<Boolean>
    abstract fun observeLoggedIn(): Observable<Boolean>

    abstract fun getEpgByDate(
        loggedIn: Boolean,
        mainCategoryId: Int? = null,
        categories: List<Int>? = null,
        start: Int = 0,
        end: Int = Int.MAX_VALUE,
        date: ZonedDateTime = LocaleProvider.now()
    ): Single<Pair<List<ChannelEpg<DEEPLINK>>, ZonedDateTime>>

    abstract fun getSections(
        loggedIn: Boolean, isBigTiles: Boolean, blockSizeCalculator: (Int, Int) -> Int
    ): Single<SectionsV3>

    abstract fun getSectionVods(
        pageStart: Int,
        sectionId: Int,
        parentId: Int,
        category: List<Int>?,
        query: String?,
        sorting: AbstractSortingType,
        limited: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration,
    ): Single<Pagination<ContentItem<DEEPLINK>>>

    fun initSections() {
        // Disposing the previous subscription keeps repeated calls from running several section
        // streams at once.
        sectionsDisposable?.dispose()
        val observeLogged = observeLoggedIn()
        // Each login emission starts a new getSections call, and flatMapSingle does not cancel
        // earlier calls, so their results can arrive out of order. An error from any of them ends
        // the whole stream until initSections runs again.
        val sectionsObservable = observeLogged.flatMapSingle {
            // The calculator passes its two arguments, together with this section's gap and span,
            // to countFittingItems.
            getSections(
                it,
                sectionViewType == SectionViewType.BIG
            ) { c, w -> countFittingItems(catalogSectionConst, c, w, getSectionGap(catalogSectionConst), getSectionSpan(catalogSectionConst)) }
        }
        sectionsDisposable = sectionsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Logger.debug(it.toString())
            sections.postValue(it)
        }, {
            Logger.error(it)
            // postValue reaches setValue on the main thread, so the SingleLiveEvent override still
            // limits each observer to one delivery.
            errorsLiveData.postValue(it)
        }).addTo(disposables)
    }

    override fun onCleared() {
        // Disposing the composite also stops the sections stream, since initSections adds it
        // there.
        disposables.dispose()
        super.onCleared()
    }

    enum class LoadMode { PAGGINATION, NEW_CATEGORY }

    fun fetchDataForTab(
        mode: LoadMode,
        tileWidth: Int,
        tileMargin: Int,
        sectionId: Int,
        parentId: Int?,
        mainCategoryId: Int,
        query: String?,
        sorting: AbstractSortingType,
        limited: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration,
    ) {
        // A null parentId sends no category filter; otherwise it becomes a one-element list, so 7
        // gives [7].
        val categories = parentId?.let { listOf(parentId) }

        val disposable = getSectionVods(tileMargin, tileWidth, mainCategoryId, categories, query, sorting, limited, tilesLayout, titleDecoration).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pageResponse ->
                Logger.debug(pageResponse.toString())
                getEpgStateLive(mode).postValue(VodPage(pageResponse.firstResult, pageResponse.maxResults, pageResponse.items, sectionId))
            }, {
                Logger.error(it)
                // The error carries sectionId so observers can match it to its tab.
                getCategoryStateLive(mode).postValue(PlaybackError(sectionId, it))
            })
        disposable.addTo(disposables)
    }

    // NEW_CATEGORY errors go to categoryState and PAGGINATION errors go to paginationState.
    private fun getCategoryStateLive(loadMode: LoadMode) =
        if (loadMode == LoadMode.NEW_CATEGORY) categoryState else paginationState

    private fun getEpgStateLive(loadMode: LoadMode) =
        if (loadMode == LoadMode.NEW_CATEGORY) epgs else epgsForNewCategory

    fun fetchEpgsForTab(
        categoryId: Int?,
        mainCategoryId: Int,
        day: ZonedDateTime,
    ): Single<Pair<List<ChannelEpg<DEEPLINK>>, ZonedDateTime>> {
        val categories = categoryId?.let { listOf(it) }
        // Only subscribeOn is set, so the result arrives on an io thread unless the caller adds
        // observeOn. The explicit 0 and Int.MAX_VALUE match getEpgByDate's defaults.
        return isLoggedIn().flatMap { getEpgByDate(it, mainCategoryId, categories, 0, Int.MAX_VALUE, day) }.subscribeOn(Schedulers.io())
    }

    companion object
}
