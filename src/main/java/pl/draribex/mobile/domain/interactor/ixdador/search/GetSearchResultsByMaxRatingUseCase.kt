/*
 * Runs an episode search only after fetchProfileCount emits, passing that value as the maxRating
 * argument to searchEpisodes together with the query and paging values.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import profile.ProfileCountProvider
import repository.SearchPagedApi

class GetSearchResultsByMaxRatingUseCase(
    private val repo: SearchPagedApi,
    private val getMaxRatingProfileUseCase: ProfileCountProvider
) {
    fun getSearchResults(parameter: String, firstResultIndex: Int, maxResults: Int) =
        getMaxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            repo.searchEpisodes(parameter, firstResultIndex, maxResults, maxRating)
        }
}
