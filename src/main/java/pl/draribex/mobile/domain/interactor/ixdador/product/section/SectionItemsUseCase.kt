/*
 * Looks up a label's catalog sections by first fetching the profile count, then passing that count
 * with the label to LiveListApi.searchLives.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.bundle.CatalogSection
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import profile.ProfileCountProvider
import repository.LiveListApi

class SectionItemsUseCase(
    private val redRepo: LiveListApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    /**
     * An error from fetchProfileCount ends the Single without calling searchLives, and subscribeOn
     * moves the subscription onto the IO scheduler.
     */
    operator fun invoke(label: String): Single<List<CatalogSection>> {
        return maxRatingProfileUseCase
            .fetchProfileCount()
            .flatMap { maxRating -> redRepo.searchLives(label, maxRating) }
            .subscribeOn(Schedulers.io())
    }

}
