/*
 * Runs paged searches for channels, episodes, movies, videos and people. Each search takes a query
 * or filter with a limit and an offset and returns one Pagination page. getGenres instead takes a
 * limit and a page number and returns a plain list.
 */
package repository

import app.bundle.CatalogSection
import app.model.Pagination
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import io.reactivex.Single
import playback.Content2

interface SearchPagedApi {
    /**
     * Each search has its own element type: Programme for channels, ProgrammeBase for episodes,
     * and Content2 for movies, videos and people.
     */
    fun searchChannels(
        filter: String,
        limit: Int,
        offset: Int,
        excludeIds: Int,
        categoryIds: Boolean
    ): Single<Pagination<Programme>>

    fun searchEpisodes(
        query: String,
        limit: Int,
        offset: Int,
        episodeId: Int
    ): Single<Pagination<ProgrammeBase>>

    fun searchMovies(
        filter: String,
        limit: Int,
        offset: Int,
        include: Int
    ): Single<Pagination<Content2>>

    fun searchVideos(
        query: String,
        limit: Int,
        offset: Int,
        excludeIds: Int
    ): Single<Pagination<Content2>>

    fun searchPeople(
        query: String,
        limit: Int,
        offset: Int,
        excludeId: Int
    ): Single<Pagination<Content2>>

    fun getGenres(
        limit: Int,
        page: Int
    ): Single<List<CatalogSection>>
}
