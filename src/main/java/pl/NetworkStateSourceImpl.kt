package pl

import io.reactivex.Single

/**
 * Takes the first state that networkController reports, which is the current one.
 */
class NetworkStateSourceImpl(private val networkController: TrackNetworkStateUseCase) : NetworkStateSource {

    override fun observeNetworkState(): Single<Boolean> =
        networkController.observeNetworkState().firstOrError()
}
