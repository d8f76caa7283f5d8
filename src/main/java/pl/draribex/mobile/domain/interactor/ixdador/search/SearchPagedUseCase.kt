/*
 * Merges video, movie and people search results for one query and page into a single Pagination.
 * The profile count is passed as the rating argument to all three searches.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model.Pagination
import playback.Content2
import profile.ProfileCountProvider
import repository.SearchPagedApi
import io.reactivex.Single

class SearchPagedUseCase(
    private val searchRepo: SearchPagedApi,
    private val getMaxRatingProfileUseCase: ProfileCountProvider
) {

    fun search(parameter: String, firstResultIndex: Int, maxResults: Int): Single<Pagination<Content2>> {
        return getMaxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            val s1 = searchRepo.searchVideos(parameter, firstResultIndex, maxResults, maxRating)
            val s2 = searchRepo.searchMovies(parameter, firstResultIndex, maxResults, maxRating)
            val s3 = searchRepo.searchPeople(parameter, firstResultIndex, maxResults, maxRating)

            // Totals are summed, and items are joined in order: videos, then movies, then people.
            // With maxResults 10 and three full pages, the result holds 30 items while maxResults
            // stays 10. If any one search fails, the whole Single fails.
            Single.zip(s1, s2, s3) { a, b, c ->
                Triple(a, b, c)
            }.map { (a, b, c) ->
                Pagination(firstResultIndex, maxResults, a.totalCount + b.totalCount + c.totalCount, a.items + b.items + c.items)
            }
        }
    }
}
