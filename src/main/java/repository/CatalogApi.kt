/*
 * Declares catalog reads for episodes, series, paged items, seasons, banners, channels, guides and
 * movies. Every call except isFavorite returns a one-shot Single, which emits one value or fails.
 * isFavorite returns an Observable, which may emit more than once. getPagedItems and getGuide wrap
 * their results in a Pagination page.
 */
package repository

import app.bundle.Season
import app.model.Item
import app.model.Pagination
import app.model.programme.Episode
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import playback.Content2
import playback.Content2.ContentType

interface CatalogApi {
    fun getEpisodes(
        parentId: Int,
        type: ContentType,
        limit: Int
    ): Single<List<Content2>>

    fun getSeries(
        seasonId: Int,
        ids: List<Int>,
        sortBy: ZonedDateTime,
        sortOrder: ZonedDateTime
    ): Single<List<Programme>>

    /**
     * Takes pageSize and offset together with the tab, theme and productId filters, and returns
     * one Pagination page of Content2.
     */
    fun getPagedItems(
        contentId: Int,
        itemIds: List<Int>,
        pageSize: Int,
        offset: Int,
        tab: String,
        theme: String,
        productId: Int
    ): Single<Pagination<Content2>>

    fun isFavorite(id: Int): Observable<Boolean>

    fun getSeasons(id: Int): Single<List<Season>>
    fun getBanners(id: Int, size: Int): Single<List<Episode>>

    fun getChannel(id: Int): Single<Item>
    /**
     * limit is nullable, and categoryId takes a list of ids.
     */
    fun getGuide(
        channelId: Int,
        limit: Int?,
        categoryId: List<Int>,
        time: Int,
        type: Int
    ): Single<Pagination<ProgrammeBase>>

    fun getMovie(id: Int, sort: ContentType, price: Int): Single<Content2>
}
