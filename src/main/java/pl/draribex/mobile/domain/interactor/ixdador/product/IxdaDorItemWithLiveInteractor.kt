/*
 * Loads a catalog item by id and, when it is a Programme, copies the thumbnail and title of its
 * live into it. The profile count is fetched first and passed to both the movie and live lookups.
 * getChannel supplies the type that getMovie needs, so the calls run one after another.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content2
import profile.ProfileCountProvider
import app.model.programme.Programme
import repository.CatalogApi
import repository.LivesApi
import io.reactivex.Single

class IxdaDorItemWithLiveInteractor(
    private val repo: CatalogApi,
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getProductWithLive(
        id: Int
    ): Single<Content2> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating ->
                repo.getChannel(id)
                    .flatMap {
                        repo.getMovie(id, it.type, maxRating)
                    }.flatMap {
                        // A programme takes the thumbnail and title of its live
                        if (it is Programme) {
                            liveRepo.getLiveById(maxRating, it.liveIndex)
                                .map { live ->
                                    it.copy(ottLiveCoverImage = live.thumbnail, title = live.title)
                                }
                        } else {
                            // Items that are not programmes pass through unchanged.
                            Single.just(it)
                        }
                    }
            }
    }

}
