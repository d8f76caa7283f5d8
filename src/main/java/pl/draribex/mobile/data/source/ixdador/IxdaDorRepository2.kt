/*
 * Serves searches and genre lists over the remote service, with one request per call on the IO
 * scheduler and the response page converted into domain pagination. The three VOD searches differ
 * only in the content type they hand to search, which owns the shared request and the
 * IxdaDorItemPageConverter step. Channels, programmes and genres each call their own endpoint and
 * converter. Every age argument passes through minorAgeOrNull before it is sent as the rating
 * filter.
 */
package pl.draribex.mobile.data.source.ixdador

import app.bundle.CatalogSection
import app.model.Pagination
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.network.errors.mapSingleErrors
import app.remote.IxdaDorApi
import app.util.minorAgeOrNull
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pagination.PaginationMapper
import playback.Content2
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter2
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemPageConverter
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorSummaryPageConverter
import repository.SearchPagedApi

class IxdaDorRepository2(
    private val ixdaDorRemoteService: IxdaDorApi
) : SearchPagedApi {

    override fun searchVideos(query: String, page: Int, pageSize: Int, age: Int): Single<Pagination<Content2>> {
        return search(
            type = IxdaDorContentType.VOD,
            query = query,
            page = page,
            pageSize = pageSize,
            age = age
        )
    }

    override fun searchPeople(query: String, page: Int, pageSize: Int, age: Int): Single<Pagination<Content2>> {
        return search(
            type = IxdaDorContentType.EPISODE,
            query = query,
            page = page,
            pageSize = pageSize,
            age = age
        )
    }

    override fun searchMovies(query: String, page: Int, pageSize: Int, age: Int): Single<Pagination<Content2>> {
        return search(
            type = IxdaDorContentType.SERIAL,
            query = query,
            page = page,
            pageSize = pageSize,
            age = age
        )
    }

    /**
     * page is sent unchanged as firstItem and pageSize as maxItems, so callers must supply
     * whatever start value the endpoint expects. type selects which kind of VOD the endpoint
     * returns.
     */
    fun search(type: IxdaDorContentType, query: String, page: Int, pageSize: Int, age: Int): Single<Pagination<Content2>> {
        return ixdaDorRemoteService.getSearchVods(
            vodType = type,
            query = query,
            firstItem = page,
            maxItems = pageSize,
            maxRating = minorAgeOrNull(age)
        ).subscribeOn(Schedulers.io())
                .map {
                    IxdaDorItemPageConverter.convert(it)
                }
    }

    /**
     * forCollection is forwarded as the endpoint's explain flag. IxdaDorSummaryPageConverter turns
     * the response into a Pagination of Programme rather than Content2.
     */
    override fun searchChannels(query: String, page: Int, pageSize: Int, age: Int, forCollection: Boolean): Single<Pagination<Programme>> {
        return ixdaDorRemoteService.getSearchLiveChannels(
            query = query,
            firstItem = page,
            maxItems = pageSize,
            maxRating = minorAgeOrNull(age),
            explain = forCollection
        ).subscribeOn(Schedulers.io())
                .map {
                    IxdaDorSummaryPageConverter.convert(it)
                }
    }

    /**
     * id is sent as the limit parameter. mapSingleErrors sits before the conversion, so errors
     * thrown by IxdaDorItemConverter2 itself do not pass through it.
     */
    override fun getGenres(id: Int, age: Int): Single<List<CatalogSection>> {
        return ixdaDorRemoteService.getSearchEngineSections(limit = id, rating = minorAgeOrNull(age))
                .subscribeOn(Schedulers.io())
                .mapSingleErrors()
                .map { IxdaDorItemConverter2.convertList(it) }
    }

    /**
     * Unlike the other searches, query, page and pageSize are passed positionally and only
     * maxRating is named. The result is a Pagination of ProgrammeBase.
     */
    override fun searchEpisodes(query: String, page: Int, pageSize: Int, age: Int): Single<Pagination<ProgrammeBase>> {
        return ixdaDorRemoteService.getSearchLiveProgrammes(query, page, pageSize, maxRating = minorAgeOrNull(age))
                .subscribeOn(Schedulers.io())
                .map {
                    // People results go through the shared PaginationMapper rather than a
                    // IxdaDor converter.
                    PaginationMapper.pojoToDomain(it)
                }
    }
}
