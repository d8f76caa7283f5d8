package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.catalog.state.PageState
import profile.ProfileCountProvider
import repository.LivesApi
import io.reactivex.Single

class GetLiveByIdUseCase(
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    /**
     * Get live by id.
     *
     * @param liveId id of the live.
     * @return Single with [PageState]
     */
    fun getLiveById(liveId: Int): Single<PageState> {
        // The profile count is passed to the repository as maxRating. If fetching it fails, the
        // Single fails without querying the live.
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating -> liveRepo.getLiveInfo(maxRating, liveId) }
    }
}
