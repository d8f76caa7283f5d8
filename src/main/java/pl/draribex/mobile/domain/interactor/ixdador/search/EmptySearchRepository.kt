package pl.draribex.mobile.domain.interactor.ixdador.search

import app.channel.ChannelSection
import app.home.Section
import app.model.Bookmark
import app.model.Pagination
import app.model.SectionCategory
import app.model.programme.Programme
import playback.Content2
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionLoader
import profile.ProfileCountProvider
import repository.SearchPagedApi
import tj.u_2
import ze.s_2

/**
 * Most overrides return fixed empty values and ignore their arguments; getProgrammes and
 * loadColumns do real lookups.
 */
class EmptySearchRepository(
    private val repo: SearchPagedApi,
    private val getMaxRatingProfileUseCase: ProfileCountProvider,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase
) : ProductSectionLoader() {

    companion object {
        private const val MAX_WIDTH = 100
    }


    override fun getEpgByDate(
        forward: Boolean,
        channelId: Int?,
        channelIds: List<Int>?,
        firstResult: Int,
        maxResult: Int,
        date: u_2
    ): s_2<Pair<List<ChannelSection>, u_2?>> {
        return s_2.q(Pair(emptyList(), u_2.i0()))
    }

    override fun getWatchedList(): s_2<List<Bookmark>> {
        return s_2.q(emptyList())
    }

    override fun getProgrammes(liveIds: List<Int>): s_2<Map<Int, List<Programme>>> {
        return getProgramsByLivesIdUseCase(liveIds)
    }

    override fun getSectionVodsById(
        id: Int,
        ids: List<Int>?,
        firstResult: Int,
        maxResult: Int,
        sort: String,
        order: String
    ): s_2<Pagination<Content2>> {
        // A zero-sized window with no items, whatever id or paging is requested.
        return s_2.q(
            Pagination(
                firstIndex = 0,
                maxResults = 0,
                totalCount = 0,
                items = emptyList()
            )
        )
    }

    override fun getSubCategoryById(id: Int, slug: String?): s_2<List<SectionCategory>> {
        return s_2.q(emptyList())
    }

    override fun getFavoriteBookmarks(): s_2<List<Bookmark>> {
        return s_2.q(emptyList())
    }

    // Largest multiple of columnWidth that fits into MAX_WIDTH.
    override fun calculateColumnCount(columnWidth: Int): Int {
        return MAX_WIDTH - MAX_WIDTH % columnWidth
    }

    fun loadColumns(
        calculateColumn: (Int, Int) -> Int
    ): s_2<List<Section>> {
        // Genres are fetched with the current profile's rating, and each result is paired with
        // false before mapping.
        return getMaxRatingProfileUseCase.fetchProfileCount()
            .l { rating ->
                repo.getGenres(30, rating)
            }.r { sections ->
                sections to false
            }.mapSectionList(false, forEpg = false, calculateColumn)
    }

}
