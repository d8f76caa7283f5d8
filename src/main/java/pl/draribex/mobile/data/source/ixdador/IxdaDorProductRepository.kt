/*
 * Implements CatalogApi by calling IxdaDorApi and converting each response into domain models such
 * as Content2, Programme, Season, Episode, Item and Pagination. Most methods follow the same
 * steps: build a Single from the remote call, move subscription to the io scheduler, then map the
 * payload through a converter. Some methods also route errors through mapSingleErrors. getEpisodes
 * and getMovie choose the endpoint from the content type, and unknown or unsupported types throw
 * when the method is called rather than emitting an error. isFavorite is the only method that
 * touches the mutable state: the favorite subject and the last requested id.
 */
package pl.draribex.mobile.data.source.ixdador

import app.bundle.Season
import app.errors.UnsupportedItemTypeException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.model.Item
import app.model.Pagination
import app.network.errors.mapSingleErrors
import pagination.PaginationMapper
import playback.Content2
import playback.Content2.ContentType
import playback.Content2.ContentType.BANNER
import playback.Content2.ContentType.BUNDLE
import playback.Content2.ContentType.EPG
import playback.Content2.ContentType.EPISODE
import playback.Content2.ContentType.NOT_KNOWN
import playback.Content2.ContentType.OTT_LIVE
import playback.Content2.ContentType.OTT_PROGRAMME
import playback.Content2.ContentType.SERIAL
import playback.Content2.ContentType.VOD
import playback.PlaybackItem
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.ItemMapper
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter4
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter5
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemMapper
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemPageConverter
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemDetailsConverter
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonSerialPojo
import profile.ProfileCountProvider
import app.model.programme.Episode
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.remote.IxdaDorApi
import repository.CatalogApi
import org.threeten.bp.ZonedDateTime
import app.util.minorAgeOrNull

class IxdaDorProductRepository(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) : CatalogApi {

    /**
     * Every isFavorite caller gets this same subject. As a BehaviorSubject it replays its latest
     * value to new subscribers, and it gives them nothing until a value is emitted.
     */
    private val isLiveAvailableSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Each isFavorite call overwrites this, so it holds only the most recent id.
     */
    private var requestedId: Int? = null

    /**
     * Picks the recommendations endpoint by type. EPISODE and VOD share the VOD endpoint, while
     * OTT_LIVE, EPG and BANNER give an empty list without a request. NOT_KNOWN and any other type
     * throw at call time, before a Single exists, so the caller must catch them rather than rely
     * on onError.
     */
    override fun getEpisodes(itemId: Int, productType: ContentType, page: Int): Single<List<Content2>> {
        return when (productType) {
            OTT_PROGRAMME -> ixdaDorRemoteService.getLiveRecommendations(itemId, page)
            EPISODE -> ixdaDorRemoteService.getVodRecommendations(itemId, page)
            VOD -> ixdaDorRemoteService.getVodRecommendations(itemId, page)
            OTT_LIVE -> Single.just(emptyList())
            EPG -> Single.just(emptyList())
            SERIAL -> ixdaDorRemoteService.getSerialRecommendations(itemId, page)
            BANNER -> Single.just(emptyList())
            NOT_KNOWN -> throw IllegalStateException("not known type for id=$itemId; have you correctly implement domain or view layer? ")
            else -> throw UnsupportedItemTypeException("getRecommendationsByIdAndType(): not supported type: $productType for product id: $itemId; please implement it!")
        }.subscribeOn(Schedulers.io())
            .map { IxdaDorItemConverter5.convertList(it) }
    }

    /**
     * An empty liveIds returns an empty list at once, with no request. Otherwise both bounds are
     * formatted with OFFSET_DATE_TIME, which drops seconds, before the live programmes are
     * fetched.
     */
    override fun getSeries(profileId: Int, liveIds: List<Int>, sinceDateTime: ZonedDateTime, tillDateTime: ZonedDateTime): Single<List<Programme>> {
        if (liveIds.isEmpty()) {
            return Single.just(emptyList())
        }

        val minorAge = minorAgeOrNull(profileId)
        val fromString = sinceDateTime.format(OFFSET_DATE_TIME)
        val toString = tillDateTime.format(OFFSET_DATE_TIME)

        return ixdaDorRemoteService.getLiveProgrammes(minorAge, liveIds, fromString, toString)
            .subscribeOn(Schedulers.io())
            .map { IxdaDorItemConverter4.convertList(it) }
    }

    override fun getPagedItems(
        profileId: Int,
        categoryIds: List<Int>,
        firstResult: Int,
        maxResults: Int,
        sort: String,
        order: String,
        parentalControlLimit: Int
    ): Single<Pagination<Content2>> {
        return ixdaDorRemoteService.getVods(
            profileId,
            categoryIds,
            firstResult,
            maxResults,
            sort,
            order,
            minorAgeOrNull(parentalControlLimit)
        )
            .map {
                // The converted page keeps the server's firstResult, maxResults and totalCount but
                // drops every entry that is not a PlaybackItem. For example, a requested page of
                // 20 with 3 non-playable entries holds 17 items while totalCount stays the same.
                it
                    .let { IxdaDorItemPageConverter.convert(it) }
                    .let { page -> Pagination(page.firstResult, page.maxResults, page.totalCount, page.items.filter { it is PlaybackItem }) }
            }
    }

    /**
     * Records the id and returns the shared subject; the returned stream is the same whatever id
     * is passed.
     */
    override fun isFavorite(menuItemId: Int): Observable<Boolean> {
        requestedId = menuItemId
        return isLiveAvailableSubject.subscribeOn(Schedulers.io())
    }

    /**
     * Remote errors go through mapSingleErrors before the season converter runs.
     */
    override fun getSeasons(serialId: Int): Single<List<Season>> {
        return ixdaDorRemoteService.getSeasons(serialId)
            .mapSingleErrors()
            .subscribeOn(Schedulers.io())
            .map { IxdaDorItemDetailsConverter.convertList(it) }
    }

    /**
     * Each episode pojo that lacks a season, or a serial on its season, gets one built from the
     * requested ids. The pojos are changed in place before IxdaDorItemMapper sees them. Example
     * with serialId 7 and seasonId 3: a pojo with no season gets season 3 of serial 7, while one
     * with season 5 but no serial keeps 5 and gets serial 7.
     */
    override fun getBanners(serialId: Int, seasonId: Int): Single<List<Episode>> {
        return ixdaDorRemoteService.getSeasonEpisodes(serialId, seasonId)
            .subscribeOn(Schedulers.io())
            .map { pojos ->
                pojos.map { pojo ->
                    if (pojo.season == null) {
                        pojo.season = ProductSeasonPojo()
                        pojo.season?.id = seasonId

                        pojo.season?.serial = ProductSeasonSerialPojo()
                        pojo.season?.serial?.id = serialId
                    } else if (pojo.season?.serial == null) {
                        pojo.season?.serial = ProductSeasonSerialPojo()
                        pojo.season?.serial?.id = serialId
                    }

                    pojo
                }
            }
            .map { IxdaDorItemMapper.convertList(it) }
    }

    override fun getChannel(itemId: Int): Single<Item> {
        return ixdaDorRemoteService.getItem(itemId)
            .mapSingleErrors()
            .subscribeOn(Schedulers.io())
            .map { ItemMapper.pojoToDomain(it) }
    }

    /**
     * minorAge is passed through minorAgeOrNull before the call. channelId may be null, and it is
     * forwarded unchanged alongside channelIds.
     */
    override fun getGuide(
        minorAge: Int,
        channelId: Int?,
        channelIds: List<Int>,
        first: Int,
        max: Int
    ): Single<Pagination<ProgrammeBase>> {
        return ixdaDorRemoteService.getLiveChannels(
            minorAgeOrNull(minorAge),
            channelId,
            channelIds,
            first,
            max
        )
            .subscribeOn(Schedulers.io())
            .map { PaginationMapper.pojoToDomain(it) }
    }

    /**
     * Same dispatch style as getEpisodes, but with one detail endpoint per type, and BUNDLE widens
     * the id to Long. Types not listed here, such as EPG or BANNER, throw
     * UnsupportedItemTypeException synchronously.
     */
    override fun getMovie(movieRefId: Int, type: ContentType, profileId: Int): Single<Content2> = when (type) {
        OTT_PROGRAMME -> ixdaDorRemoteService.getLiveProgramme(movieRefId, profileId)
        EPISODE -> ixdaDorRemoteService.getVodDetails(movieRefId, profileId)
        VOD -> ixdaDorRemoteService.getVodById(movieRefId, profileId)
        OTT_LIVE -> ixdaDorRemoteService.getLiveChannel(movieRefId, profileId)
        SERIAL -> ixdaDorRemoteService.getSerial(movieRefId, profileId)
        BUNDLE -> ixdaDorRemoteService.getBundleDetails(movieRefId.toLong(), profileId)
        NOT_KNOWN -> throw IllegalStateException("not known type for id=$movieRefId; have you correctly implement domain or view layer? ")
        else -> throw UnsupportedItemTypeException("getProductFromOrigin(): not supported type: $type for product id: $movieRefId; please implement it!")
    }
        .subscribeOn(Schedulers.io())
        .mapSingleErrors()
        .map { IxdaDorItemConverter5.pojoToDomain(it) }


    companion object
}
