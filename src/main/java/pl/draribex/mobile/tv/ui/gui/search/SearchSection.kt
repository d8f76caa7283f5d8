/*
 * Runs the search screen's queries and lists. submitQuery starts a paged search and publishes its
 * results to searchResultsLive; onCategorySelected then turns one category of those results into a
 * SearchState on viewState. The history list comes from getClickedSearchItemUseCase, and the
 * recommendations are loaded once through emptySearchRepository. query, searchDisposable and
 * historyItems carry state between these calls. Each Rx subscription is added to the base class's
 * disposables. The SectionViewModel data overrides return fixed empty or false values, because
 * every list here comes from the search calls.
 */
package pl.draribex.mobile.tv.ui.gui.search

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsController
import analytics.AnalyticsItem
import app.analytics2.AppScreen
import app.analytics2.ClickSource
import app.catalog.CatalogItemUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem
import app.livetv.LiveWithProgrammeModel
import app.model.Destination
import app.model.Pagination
import app.model2.ContentItem as ClickedContentItem
import catalog.util.AbstractSortingType
import epg.ChannelEpg
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.DeleteSearchInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.EmptySearchRepository
import pl.draribex.mobile.domain.interactor.ixdador.search.GetClickedSearchItemUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryClearer
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor
import itemmapper.ItemMapper
import pl.draribex.mobile.tv.ui.gui.sections.toContainerList
import pl.galverex.androidtv.catalog.sections.SectionViewModel
import pl.galverex.androidtv.catalog.sections.countFittingItems
import pl.galverex.androidtv.catalog.sections.getSectionGap
import pl.galverex.androidtv.catalog.sections.getSectionSpan
import section.CatalogSection
import section.SectionViewType

/**
 * View model of the search screen, shared by the activity, SearchFragment, SearchInputFragment and
 * SearchResultFragment. Every submitted query replaces the previous search; the last results are
 * kept so that a category button can show its part of them.
 */
class SearchSection(
    private val searchInteractor: SearchInteractor,
    private val emptySearchRepository: EmptySearchRepository,
    private val clickedSearchItemInteractor: ClickedSearchItemInteractor,
    private val getClickedSearchItemUseCase: GetClickedSearchItemUseCase,
    private val deleteSearchInteractor: DeleteSearchInteractor,
    private val searchHistoryClearer: SearchHistoryClearer,
    catalogSection: CatalogSection,
    sectionViewType: SectionViewType,
    private val analyticsController: AnalyticsController,
) : SectionViewModel<Destination>(catalogSection, sectionViewType) {

    /**
     * submitQuery and clearSearch set EmptyState, a failed search sets ErrorState, and
     * onCategorySelected sets the channel, programme or result lists.
     */
    sealed class SearchState {
        data class ResultsState(val items: List<CatalogItemUiModel<Destination>>) : SearchState()
        data class ChannelsState(val items: List<LiveWithProgrammeModel>) : SearchState()
        data class ProgrammesState(val items: List<LiveWithProgrammeModel>) : SearchState()
        data class ExtraState(val item: Block) : SearchState()
        object EmptyState : SearchState()
        data class ErrorState(val error: Throwable) : SearchState()
    }

    val viewState = MutableLiveData<SearchState>()
    /**
     * Null while there is no query or after clearSearch; hasResults reads its resultsCount and
     * treats null as zero.
     */
    val searchResultsLive = MutableLiveData<SearchResultsUi<Destination>?>()
    /**
     * True only after a finished search returned zero results; blank queries and clearSearch reset
     * it to false.
     */
    val noResultsLive = MutableLiveData<Boolean>()
    val recommendationsData = MutableLiveData<List<Block>?>()
    val searchHistoryLive = MutableLiveData<List<CatalogItemUiModel<Destination>>?>()

    /** The last recommendations loaded, shown again when the query is cleared. */
    var recommendations: List<Block>? = null
        private set

    /**
     * Changed only by setSearchInProgress and reset by clearSearch; submitQuery does not touch it.
     */
    private var searchInProgress = false
    val isSearchInProgress: Boolean
        get() = searchInProgress

    val hasResults: Boolean
        get() = (searchResultsLive.value?.resultsCount ?: 0) > 0

    /**
     * The last submitted query, already trimmed, which submitQuery compares against to skip
     * repeats.
     */
    private var query: String = ""
    /**
     * Disposed before each new search and in clearSearch, so a slower earlier response cannot
     * overwrite newer results.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Raw items from the last history fetch; clearSearchHistory takes their content ids from here.
     */
    private var historyItems: List<ClickedContentItem> = emptyList()

    fun setSearchInProgress(inProgress: Boolean) {
        searchInProgress = inProgress
    }

    /**
     * A blank query drops the results and shows the empty state; any other query starts a new
     * search and disposes the one still running.
     */
    fun submitQuery(newQuery: String?) {
        val trimmed = newQuery?.trim().orEmpty()
        // For example, submitting "news " after "news" returns here. After a failure the same
        // query runs again, which lets the user retry.
        if (trimmed == query && viewState.value !is SearchState.ErrorState) return
        query = trimmed
        searchDisposable?.dispose()
        if (trimmed.isEmpty()) {
            searchResultsLive.value = null
            noResultsLive.value = false
            viewState.value = SearchState.EmptyState
            return
        }
        // Always requests page 0 with up to 50 items; nothing here asks for later pages.
        searchDisposable = searchInteractor.search(trimmed, FIRST_PAGE, PAGE_SIZE)
            .map { it.toSearchResultsUi() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                searchResultsLive.value = results
                noResultsLive.value = results.resultsCount == 0
            }, {
                Logger.error(it)
                // The error is logged and shown through viewState; searchResultsLive keeps its
                // previous value.
                viewState.value = SearchState.ErrorState(it)
            })
            .addTo(disposables)
    }

    /** Shows the search history while nothing is typed, otherwise the current results again. */
    fun onSearchTextChanged() {
        val results = searchResultsLive.value
        // With no query, or no results yet, the history is fetched and shown instead.
        if (query.isEmpty() || results == null) {
            fetchSearchHistory()
        } else {
            // Setting the same value again re-notifies observers, so the result view redraws the
            // results it already has.
            searchResultsLive.value = results
        }
    }

    /** Loads the recommendations once; the screen's later starts show those already loaded. */
    fun loadOnStart() {
        if (recommendations != null) return
        // The callback receives two sizes and returns how many tiles fit, using the section's gap
        // and span.
        emptySearchRepository.loadColumns { c, w ->
            countFittingItems(catalogSectionConst, c, w, getSectionGap(catalogSectionConst), getSectionSpan(catalogSectionConst))
        }
            .map { it.toContainerList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Kept in the property too, so the guard above skips later loads and the list can
                // be shown again.
                recommendations = it
                recommendationsData.value = it
            }, Logger::error)
            .addTo(disposables)
    }

    fun fetchSearchHistory() {
        getClickedSearchItemUseCase.getClickedSearchItem()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                historyItems = items
                // On failure the list is set to empty, so observers always get a value.
                searchHistoryLive.value = ItemMapper.toModels(items)
            }, {
                Logger.error(it)
                searchHistoryLive.value = emptyList()
            })
            .addTo(disposables)
    }

    /** Clears the history kept on the server or on the device, and the shown list with it. */
    fun clearSearchHistory() {
        // The ids are captured before historyItems is emptied, because the deletion below needs
        // them.
        val removed = historyItems.map { it.contentId }
        historyItems = emptyList()
        searchHistoryLive.value = emptyList()
        // clearAll must complete before deleteSearchHistory runs with the captured ids. No result
        // returns to the main thread, and a failure is only logged, so the shown list stays empty
        // even if deletion fails.
        searchHistoryClearer.clearAll()
            .andThen(deleteSearchInteractor.deleteSearchHistory(removed))
            .subscribeOn(Schedulers.io())
            .subscribe({}, Logger::error)
            .addTo(disposables)
    }

    /** Drops the query and everything found for it, as when the search screen is left. */
    fun clearSearch() {
        searchDisposable?.dispose()
        query = ""
        searchInProgress = false
        searchResultsLive.value = null
        noResultsLive.value = false
        viewState.value = SearchState.EmptyState
    }

    /** The id is the ordinal of the SearchCategory of the pressed button. */
    fun onCategorySelected(id: Int) {
        // An id outside the enum's ordinals is ignored, and so is any press before results exist.
        val category = SearchCategory.values().getOrNull(id) ?: return
        val results = searchResultsLive.value ?: return
        viewState.value = when (category) {
            // Each map is looked up by the category, and a missing entry gives an empty list.
            // Catch-up hits also produce ProgrammesState, from the catchups map.
            SearchCategory.PROGRAMMES -> SearchState.ProgrammesState(results.programmes[category].orEmpty())
            SearchCategory.CATCH_UP -> SearchState.ProgrammesState(results.catchups[category].orEmpty())
            SearchCategory.CHANNELS -> SearchState.ChannelsState(results.channels[category].orEmpty())
            else -> SearchState.ResultsState(results.vods[category].orEmpty())
        }
    }

    fun dispatchSectionClick(id: Int) {
        // The section id is tracked as text against the search screen.
        analyticsController.trackClick(ClickSource.Section, AppScreen.Search, id.toString())
    }

    fun dispatchClickEvent(source: ClickSource, item: AnalyticsItem) {
        analyticsController.trackItemClick(item)
    }

    /**
     * Stores the clicked item in the search history. An item clicked in the history itself keeps
     * its place there, so only its position within that list is sent.
     */
    fun saveClickedItem(item: CatalogItemUiModel<Destination>, fromSearchHistory: Boolean) {
        val content = ItemMapper.toItem(item)
        // The position is measured in the list the click came from: the shown history, or all VOD
        // results across categories.
        val list = if (fromSearchHistory) {
            searchHistoryLive.value.orEmpty()
        } else {
            searchResultsLive.value?.vods?.values?.flatten().orEmpty()
        }
        // This is -1 when the item is not in that list, for example when it is missing from every
        // VOD category.
        val position = list.indexOfFirst { it.itemId == item.itemId }
        clickedSearchItemInteractor.handleClick(content, position, list.size)
            .subscribeOn(Schedulers.io())
            .subscribe({}, Logger::error)
            .addTo(disposables)
    }

    /**
     * Search has no logged-in state of its own, so the base class always sees a logged-out user.
     */
    override fun isLoggedIn(): Single<Boolean> = Single.just(false)

    override fun observeLoggedIn(): Observable<Boolean> = Observable.just(false)

    /**
     * This and the two overrides below return empty data at once, so the base class loads no EPG,
     * sections or VOD pages for this screen.
     */
    override fun getEpgByDate(
        loggedIn: Boolean,
        mainCategoryId: Int?,
        categories: List<Int>?,
        start: Int,
        end: Int,
        date: ZonedDateTime
    ): Single<Pair<List<ChannelEpg<Destination>>, ZonedDateTime>> = Single.just(emptyList<ChannelEpg<Destination>>() to date)

    override fun getSections(
        loggedIn: Boolean, isBigTiles: Boolean, blockSizeCalculator: (Int, Int) -> Int
    ): Single<List<Block>> = Single.just(emptyList())

    override fun getSectionVods(
        pageStart: Int,
        sectionId: Int,
        parentId: Int,
        category: List<Int>?,
        query: String?,
        sorting: AbstractSortingType,
        limited: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration,
    ): Single<Pagination<ContentItem<Destination>>> =
        Single.just(Pagination(firstResult = 0, maxResults = 0, totalCount = 0, items = emptyList()))

    /**
     * The page index and size of every request made by submitQuery.
     */
    private companion object {
        const val FIRST_PAGE = 0
        const val PAGE_SIZE = 50
    }
}
