package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content
import profile.ProfileCountProvider
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import repository.LivesApi
import ze.s_2

class LiveIxdaDorItemInteractor(
    private val getIxdaDorItemByIdUseCase: IxdaDorItemWithLiveInteractor,
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    /**
     * Returns the item paired with its live. For a Programme, the item already carries its live's
     * thumbnail and title from getProductWithLive.
     */
    fun getItemWithLive(
        id: Int
    ): s_2<Pair<Content, Content?>> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .l { maxRating ->
                getIxdaDorItemByIdUseCase.getProductWithLive(id)
                    .l { item ->
                        if (item is Programme) {
                            liveRepo.getLiveById(maxRating, item.liveIndex)
                                .r { live ->
                                    (item to live)
                                }
                        } else if (item is ProgrammeBase) {
                            liveRepo.getLiveById(maxRating, item.id)
                                .r { live ->
                                    (item to live)
                                }
                        } else {
                            // Other content has no live, so the second value is null.
                            s_2.q(item to null)
                        }
                    }
            }
    }

}
