/*
 * Pairs an item from getProductWithLive with its live, or with null when the item is neither a
 * Programme nor a ProgrammeBase. The profile count is fetched here and again inside
 * getProductWithLive. A Programme is matched to its live by liveIndex, and any other ProgrammeBase
 * by its own id.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content2
import profile.ProfileCountProvider
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import repository.LivesApi
import io.reactivex.Single

class LiveIxdaDorItemInteractor(
    private val getIxdaDorItemByIdUseCase: IxdaDorItemWithLiveInteractor,
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    fun getItemWithLive(
        id: Int
    ): Single<Pair<Content2, Content2?>> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating ->
                getIxdaDorItemByIdUseCase.getProductWithLive(id)
                    .flatMap { item ->
                        if (item is Programme) {
                            // This branch is checked first, so an item that is both a Programme
                            // and a ProgrammeBase is looked up by liveIndex, not id.
                            liveRepo.getLiveById(maxRating, item.liveIndex)
                                .map { live ->
                                    (item to live)
                                }
                        } else if (item is ProgrammeBase) {
                            liveRepo.getLiveById(maxRating, item.id)
                                .map { live ->
                                    (item to live)
                                }
                        } else {
                            // No live is looked up here, so the second element is null.
                            Single.just(item to null)
                        }
                    }
            }
    }

}
