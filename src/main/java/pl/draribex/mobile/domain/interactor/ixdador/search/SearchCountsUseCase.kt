/*
 * Fetches the profile count, then runs two channel searches for the same query and page. They
 * differ only in their final flag, and both results come back as a pair.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.model.Pagination
import app.model.programme.Programme
import profile.ProfileCountProvider
import repository.SearchPagedApi
import io.reactivex.Single

class SearchCountsUseCase(
    private val repo: SearchPagedApi,
    private val getMaxRatingProfileUseCase: ProfileCountProvider
) {

    operator fun invoke(
        parameter: String, firstIndex: Int, maxResults: Int
    ): Single<Pair<Pagination<Programme>, Pagination<Programme>>> {

        return getMaxRatingProfileUseCase.fetchProfileCount().flatMap { maxRaing ->
            val a = repo.searchChannels(parameter, firstIndex, maxResults, maxRaing, false)
            val b = repo.searchChannels(parameter, firstIndex, maxResults, maxRaing, true)

            // The false-flag search is the pair's first element. If either search fails, the
            // zipped Single fails.
            Single.zip(a, b) { a, b -> a to b }
        }
    }
}
