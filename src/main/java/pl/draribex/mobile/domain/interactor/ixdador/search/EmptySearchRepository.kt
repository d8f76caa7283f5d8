/*
 * Section loader that answers most data requests with fixed empty results and sends only two kinds
 * of request to real sources: programme lookups by live id and genre loading. getEpgByDate, the
 * watched and favourite lists, sub-categories and section VODs ignore their arguments. loadColumns
 * reads the profile count, asks SearchPagedApi for genres with it, and hands the sections to the
 * inherited mapSectionList together with the caller's column function.
 */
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
import org.threeten.bp.ZonedDateTime
import io.reactivex.Single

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
        date: ZonedDateTime
    ): Single<Pair<List<ChannelSection>, ZonedDateTime>> {
        // Every argument is ignored, and the date half of the pair is the current time when the
        // method runs, not the requested date.
        return Single.just(Pair(emptyList(), ZonedDateTime.now()))
    }

    override fun getWatchedList(): Single<List<Bookmark>> {
        return Single.just(emptyList())
    }

    override fun getProgrammesById(liveIds: List<Int>): Single<Map<Int, List<Programme>>> {
        // Forwards to GetProgramsByLivesIdUseCase, so this is the only Single here whose programme
        // data comes from outside this class.
        return getProgramsByLivesIdUseCase(liveIds)
    }

    override fun getSectionVodsById(
        id: Int,
        ids: List<Int>?,
        firstResult: Int,
        maxResult: Int,
        sort: String,
        order: String
    ): Single<Pagination<Content2>> {
        // Start, size and total are all zero whatever page was requested.
        return Single.just(
            Pagination(
                firstResult = 0,
                maxResults = 0,
                totalCount = 0,
                items = emptyList()
            )
        )
    }

    override fun getSubCategoryById(id: Int, slug: String?): Single<List<SectionCategory>> {
        return Single.just(emptyList())
    }

    override fun getFavoriteBookmarks(): Single<List<Bookmark>> {
        return Single.just(emptyList())
    }

    // Largest multiple of columnWidth that fits into MAX_WIDTH.
    override fun calculateColumnCount(columnWidth: Int): Int {
        // For example, a columnWidth of 30 gives 100 - 10 = 90. A columnWidth of 0 throws
        // ArithmeticException from the remainder.
        return MAX_WIDTH - MAX_WIDTH % columnWidth
    }

    fun loadColumns(
        calculateColumn: (Int, Int) -> Int
    ): Single<List<Section>> {
        // The profile count goes to getGenres as the second argument next to a fixed 30. Each
        // result is paired with false before mapSectionList runs.
        return getMaxRatingProfileUseCase.fetchProfileCount()
            .flatMap { rating ->
                repo.getGenres(30, rating)
            }.map { sections ->
                sections to false
            }.mapSectionList(false, isBigSection = false, calculateColumn)
    }

}
