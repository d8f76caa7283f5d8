/*
 * Loads one catalog section by id after fetching the profile count, which it passes to the
 * repository with the id. A failed profile lookup fails the returned Single.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.bundle.CatalogSection
import io.reactivex.Single
import profile.ProfileCountProvider
import repository.LiveListApi

class SectionByIdUseCase(
    private val sectionRepo: LiveListApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {
    operator fun invoke(id: Int): Single<CatalogSection> {
        return maxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            sectionRepo.getLiveById(id, maxRating)
        }
    }
}
