package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.model.programme.ProgrammeBase
import io.reactivex.Single
import profile.ProfileCountProvider
import repository.LivesApi

class LivesInteractor(
    private val livesApi: LivesApi,
    private val featureDelegate: ProfileCountProvider,
) {

    /**
     * The lives of a main category (all lives when null), fetched with the current profile's
     * rating; a null category list sends no sub-category filter.
     */
    fun fetchLivesByCategory(
        mainCategoryId: Int? = null,
        categoryIds: List<Int>? = null,
        page: Int = 0,
        limit: Int = Int.MAX_VALUE,
    ): Single<List<ProgrammeBase>> =
        featureDelegate.fetchProfileCount()
            .flatMap { maxRating ->
                livesApi.fetchLives(maxRating, mainCategoryId, categoryIds ?: emptyList(), page, limit)
            }
}
