/*
 * Fetches one page of a section's content after first fetching the profile count, which is passed
 * to the catalog as its last argument.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import io.reactivex.Single
import playback.Content2
import profile.ProfileCountProvider
import repository.CatalogApi

class PaginatedSectionVodsUseCase(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {
    operator fun invoke(
        id: Int,
        categoryList: List<Int>?,
        size: Int,
        pageLimit: Int,
        sort: String,
        order: String,
    ): Single<Pagination<Content2>> {
        // The page request starts only after the profile lookup succeeds, and a failed lookup
        // fails the whole Single.
        return maxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            repo.getPagedItems(
                id, categoryList.orEmpty(), size, pageLimit, sort, order, maxRating
            )
        }
    }
}
