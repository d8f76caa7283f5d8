/*
 * Loads one episode from the catalog, limited by a value from the profile provider.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import app.model.programme.Episode
import io.reactivex.Single
import playback.Content2
import profile.ProfileCountProvider
import repository.CatalogApi

class SerialEpisodeUseCase(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getEpisode(id: Int): Single<Episode> {
        // The provider's count is passed as the rating limit on the episode request. A non-Episode
        // result makes the cast throw, which fails the Single.
        return maxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            repo.getMovie(id, Content2.ContentType.EPISODE, maxRating).map { it as Episode }
        }
    }
}
