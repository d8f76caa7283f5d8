package pl.draribex.mobile.domain.interactor.ixdador.live

import repository.CatalogApi
import ze.m_2

class IsLiveTrackingActiveUseCase(
    private val trackLiveIdUseCase: TrackLiveIdUseCase,
    private val ixdaDorItemRepo: CatalogApi
) {

    operator fun invoke(): m_2<Boolean> {
        // -1 matches TrackLiveIdUseCase.NO_LIVE_ID, so false is emitted without asking the
        // repository.
        return trackLiveIdUseCase.liveId.H<Boolean> { liveId ->
            if (liveId == -1)
                m_2.Y(false)
            else ixdaDorItemRepo.isFavorite(liveId)
        }
    }
}
