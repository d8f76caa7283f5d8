/*
 * Takes catalog, network-state, live-tracking, logging and profile-count dependencies but declares
 * no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.live

import pl.NetworkStateSource
import pl.draribex.mobile.domain.DevLogger
import profile.ProfileCountProvider
import repository.CatalogApi

class TrackAllLiveWithProgrammeUseCase(
    private val repo: CatalogApi,
    private val trackOnlineStateUseCase: NetworkStateSource,
    private val trackAllLiveUseCase: TrackAllLiveUseCase,
    private val devLogger: DevLogger,
    private val maxRatingProfileUseCase: ProfileCountProvider,
) {

    companion object {
        /**
         * Tag is the class's simple name, for logging.
         */
        val TAG: String = TrackAllLiveWithProgrammeUseCase::class.java.simpleName
    }
}
