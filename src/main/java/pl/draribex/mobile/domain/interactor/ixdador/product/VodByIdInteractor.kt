/*
 * Fetches a VOD by id: it loads the profile count, asks getMovie for VOD content and casts the
 * result to Vod, so a non-Vod result ends the Single with a ClassCastException error.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content2
import profile.ProfileCountProvider
import app.model.programme.Vod
import repository.CatalogApi
import io.reactivex.Single

class VodByIdInteractor(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getVodById(
        id: Int
    ): Single<Vod> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating ->
                repo.getMovie(id, Content2.ContentType.VOD, maxRating)
                    .map { it as Vod }
            }
    }

}
