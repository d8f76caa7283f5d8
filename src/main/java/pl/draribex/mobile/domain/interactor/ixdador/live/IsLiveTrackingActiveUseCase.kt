/*
 * Emits whether the current live id counts as a favorite in CatalogApi, and emits false when the
 * menu has no live entry.
 */
package pl.draribex.mobile.domain.interactor.ixdador.live

import repository.CatalogApi
import io.reactivex.Observable

class IsLiveTrackingActiveUseCase(
    private val trackLiveIdUseCase: TrackLiveIdUseCase,
    private val ixdaDorItemRepo: CatalogApi
) {

    operator fun invoke(): Observable<Boolean> {
        return trackLiveIdUseCase.liveId.flatMap<Boolean> { liveId ->
            if (liveId == -1)
                Observable.just(false)
            else ixdaDorItemRepo.isFavorite(liveId)
        }
    }
}
