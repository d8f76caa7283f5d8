/*
 * Serves the live-channel list and daily programme schedules, answering from a LiveCache when it
 * holds the data and otherwise from the CatalogApi, then caching what was fetched. Programmes for
 * a day are requested in batches of twenty channels, grouped by channel, sorted and gap-filled.
 * getLiveInfo chains these steps: each date pushed into its subject resolves to the programme
 * running at that time together with its channel.
 */
package pl.draribex.mobile.data.source.ixdador.live

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.model.programme.OttProgramme
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import repository.CatalogApi
import repository.LivesApi
import app.catalog.state.PageState
import app.schedule.time.endOfDay
import app.schedule.time.startOfDay
import app.schedule.time.isWithin

internal class IxdaDorLiveRepository(private val ixdaDorItemRepo: CatalogApi) : LivesApi {
    private val cache: LiveCache = LiveCache()
    private val programGapFiller: LiveProgramGapFiller = LiveProgramGapFiller()

    override fun getLiveInfo(maxRating: Int, liveId: Int): Single<PageState> {
        // The subject starts at the server's current time, so the first lookup is for what is on
        // now; later dates pushed into it trigger new lookups.
        val dateSubject = BehaviorSubject.createDefault(ServerClock.getServerNow())
        // switchMapSingle disposes a previous date's lookup once a newer date arrives, so only the
        // latest date's result reaches the page.
        return Single.just(
            PageState(
                dateSubject,
                dateSubject
                    .observeOn(Schedulers.io())
                    .switchMapSingle { getEpgByDate(maxRating, liveId, it) },
                liveId
            )
        )
    }

    override fun fetchLives(
        maxRating: Int,
        mainCategoryId: Int?,
        categoryList: List<Int>,
        page: Int,
        pageSize: Int
    ): Single<List<ProgrammeBase>> {
        return if (cache.hasCachedLives(maxRating, mainCategoryId, categoryList)) {
            Single.just(cache.getLives(maxRating, mainCategoryId, categoryList)!!)
        } else {
            ixdaDorItemRepo.getGuide(maxRating, mainCategoryId, categoryList, page, pageSize)
                .map {
                    cache.putLives(maxRating, mainCategoryId, categoryList, it.items)
                    it.items
                }
        }.subscribeOn(Schedulers.io())
    }

    override fun getLiveById(maxRating: Int, liveId: Int): Single<ProgrammeBase> {
        // Called with only the rating, so it relies on default arguments that LivesApi declares
        // for the category and paging parameters.
        return fetchLives(maxRating)
            .map { channels -> channels.firstOrNull { it.id == liveId } }
    }

    override fun getChannelLives(maxRating: Int, liveIds: List<Int>, date: ZonedDateTime): Single<Map<Int, List<Programme>>> {
        return if (cache.hasCachedPrograms(liveIds, date)) {
            Single.just(cache.getProgramsByChannelId(liveIds, date)!!)
        } else {
            fetchEpgByDate(maxRating, liveIds, date)
                .map {
                    cache.putPrograms(liveIds, date, it)
                    it
                }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Resolves to the programme covering date on liveId's channel, paired with that channel as
     * returned by getLiveById.
     */
    private fun getEpgByDate(maxRating: Int, liveId: Int, date: ZonedDateTime): Single<Pair<Programme, ProgrammeBase>> {
        return if (cache.hasCachedPrograms(listOf(liveId), date)) {
            Single.just(cache.getProgramsByChannelId(listOf(liveId), date)!!)
        } else {
            // On a cache miss, programmes for every channel in the list are fetched and cached for
            // the date, not only for liveId.
            fetchLives(maxRating = maxRating)
                .flatMap { channels ->
                    getChannelLives(maxRating, liveIds = channels.map { channel -> channel.id }, date)
                }
        }
            .map { channelEpgById -> findProgramAtTime(channelEpgById[liveId], date, liveId) }
            .flatMap { program -> getLiveById(maxRating, liveId).map { program to it } }
            .subscribeOn(Schedulers.io())
    }

    private fun findProgramAtTime(programs: List<Programme>?, time: ZonedDateTime, liveId: Int): Programme {
        // lastOrNull means that when several programmes contain the time, the one latest in list
        // order wins; a missing channel or no match yields a programme created from liveId alone.
        return programs
            ?.lastOrNull { time.isWithin(it.sinceTime, it.tillTime) }
            ?: OttProgramme.create(liveIndex = liveId)
    }

    /**
     * Example: ids 1 to 45 give three requests of 20, 20 and 5 ids; their lists are merged,
     * grouped by liveIndex, sorted by sinceTime and gap-filled. A channel that returned no
     * programmes gets no key in the map.
     */
    private fun fetchEpgByDate(maxRating: Int, liveIds: List<Int>, date: ZonedDateTime): Single<Map<Int, List<Programme>>> {
        val requestList = splitIntoChunks(maxRating, liveIds, date)
        // With no requests, zip would have no sources to combine, so an empty id list answers with
        // an empty map.
        return if (requestList.isEmpty()) Single.just(emptyMap())
        else Single.zip(requestList) { existingRequests -> mergeProgramLists(existingRequests) }
            .map { flatList ->
                flatList
                    .groupBy { it.liveIndex }
                    .toList()
                    .map { (liveId, programs) -> liveId to programGapFiller.getProgramsForDate(date, liveId, programs.sortedBy { it.sinceTime }) }
                    .toMap()
            }
    }

    private fun splitIntoChunks(maxRating: Int, liveIds: List<Int>, date: ZonedDateTime): List<Single<List<Programme>>> {
        val startAt = date.startOfDay()
        val endAt = date.endOfDay()

        return liveIds
            .chunked(20)
            .map { chunk -> ixdaDorItemRepo.getSeries(maxRating, chunk, startAt, endAt) }
    }

    /**
     * zip passes the results as an untyped array in request order; each element is cast back to
     * the list its getSeries call produced and appended.
     */
    private fun mergeProgramLists(existingRequests: Array<out Any>): List<Programme> {
        val programs = mutableListOf<Programme>()
        existingRequests.forEach { request ->
            @Suppress("UNCHECKED_CAST")
            programs += (request as List<Programme>)
        }
        return programs
    }
}
