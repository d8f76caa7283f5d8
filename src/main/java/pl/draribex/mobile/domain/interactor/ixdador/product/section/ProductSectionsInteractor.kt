/*
 * Loads the sections for a label by zipping the catalog sections with the kids profile tracking
 * result and handing the pair to the inherited mapSectionList. It then clears the selection flag
 * on the items of ribbon and poster sections before emitting the list. Its ProductSectionLoader
 * overrides each hand their hook on to one injected use case, renaming arguments on the way.
 * Column rounding uses PAGE_SIZE, both here and in the static calculatePageLimit.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.home.PosterSection
import app.home.RibbonSection
import app.home.Section
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.mobile.domain.interactor.ixdador.MaxRatingItemsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouritesListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor
import org.threeten.bp.ZonedDateTime

class ProductSectionsInteractor(
    private val getCatalogSectionsByLabelUseCase: SectionItemsUseCase,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase,
    private val getWatchBookmarksUseCase: WatchedBookmarksListUseCase,
    private val getFavoriteBookmarksUseCase: FavouritesListUseCase,
    private val getSubCategoryByIdUseCase: MaxRatingItemsUseCase,
    private val getSectionVodsByIdUseCase: PaginatedSectionVodsUseCase,
    private val getEpgByDateUseCase: LiveChannelsInteractor,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase
) : ProductSectionLoader() {

    /**
     * Same formula as calculatePageLimit: with 3 columns it gives 100 - 1 = 99, so every row is
     * full. A column count of 0 throws ArithmeticException.
     */
    override fun calculateColumnCount(columns: Int): Int = (PAGE_SIZE - PAGE_SIZE % columns)

    /**
     * Arguments are renamed on the way through: time becomes channelType, liveIds siteIds,
     * maxItems page and minutesFromNow dayOffset.
     */
    override fun getEpgByDate(
        useConfigImage: Boolean,
        time: Int?,
        liveIds: List<Int>?,
        maxItems: Int,
        minutesFromNow: Int,
        date: ZonedDateTime
    ) = getEpgByDateUseCase.fetchLiveChannels(
        extras = useConfigImage,
        channelType = time,
        siteIds = liveIds,
        page = maxItems,
        dayOffset = minutesFromNow,
        date = date
    )

    override fun getWatchedList() =
        getWatchBookmarksUseCase.getWatchedBookmarks()

    override fun getProgrammesById(liveIds: List<Int>) =
        getProgramsByLivesIdUseCase.invoke(liveIds)

    /**
     * artFormat is sent as the page size and givenColumns as the page limit, with no rounding
     * here.
     */
    override fun getSectionVodsById(
        sectionId: Int,
        categories: List<Int>?,
        artFormat: Int,
        givenColumns: Int,
        sort: String,
        order: String
    ) = getSectionVodsByIdUseCase(
        id = sectionId,
        categoryList = categories,
        size = artFormat,
        pageLimit = givenColumns,
        sort = sort,
        order = order
    )

    override fun getSubCategoryById(sectionId: Int, categoryId: String?) =
        getSubCategoryByIdUseCase(sectionId, categoryId)

    override fun getFavoriteBookmarks() = getFavoriteBookmarksUseCase.getFavourites()

    /**
     * Calls disableVodFlags on each section for its side effect, then emits the original list. The
     * items are changed in place, so the result holds the same section objects, and an empty input
     * gives an empty list.
     */
    private fun checkSections(list: List<Section>) = Observable.fromIterable(list)
        .flatMapSingle { section ->
            disableVodFlags(section)
            Single.just(section)
        }
        .toList()
        .map { list }

    /**
     * Only ribbon and poster sections have their items set to unselected, and other section types
     * are left as they are.
     */
    private fun disableVodFlags(section: Section) {
        if (section is RibbonSection || section is PosterSection) {
            section.items.forEach { item -> item.selected = false }
        }
    }

    /**
     * Both sources are subscribed together and the result fails if either fails. useConfigImage,
     * artSize and calculateColumn are only passed on to mapSectionList.
     */
    operator fun invoke(
        useConfigImage: Boolean,
        label: String,
        artSize: Boolean,
        calculateColumn: (Int, Int) -> Int
    ): Single<List<Section>> =
        Single.zip(
            getCatalogSectionsByLabelUseCase(label),
            isSignInStatusUseCase.trackKidsProfile()
        ) { list, logIn ->
            list to logIn
        }.mapSectionList(useConfigImage, artSize, calculateColumn)
            .flatMap {
                checkSections(it)
            }

    companion object {
        /**
         * Upper bound on items per page for both column-rounding functions.
         */
        private const val PAGE_SIZE = 100
        const val ASPECT_RATIO = "16x9"

        // Largest multiple of the column count that fits into one page.
        fun calculatePageLimit(columns: Int): Int = PAGE_SIZE - PAGE_SIZE % columns
    }
}
