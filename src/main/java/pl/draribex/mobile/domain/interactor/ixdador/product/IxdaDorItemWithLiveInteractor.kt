package pl.draribex.mobile.domain.interactor.ixdador.product

import playback.Content
import profile.ProfileCountProvider
import app.model.programme.Programme
import repository.CatalogApi
import repository.LivesApi
import ze.s_2

class IxdaDorItemWithLiveInteractor(
    private val repo: CatalogApi,
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    /**
     * The item is looked up twice: getChannel only supplies the type, and getMovie, called with
     * the same id, supplies the returned content.
     */
    fun getProductWithLive(
        id: Int
    ): s_2<Content> {
        return maxRatingProfileUseCase.fetchProfileCount()
            .l { maxRating ->
                repo.getChannel(id)
                    .l {
                        repo.getMovie(id, it.type, maxRating)
                    }.l {
                        // A programme takes the thumbnail and title of its live
                        if (it is Programme) {
                            // A programme's live is found by liveIndex, not by the programme's id.
                            liveRepo.getLiveById(maxRating, it.liveIndex)
                                .r { live ->
                                    it.copy(thumbnail = live.thumbnail, title = live.title)
                                }
                        } else {
                            s_2.q(it)
                        }
                    }
            }
    }

}
