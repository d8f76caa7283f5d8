package pl

import io.reactivex.Observable
import repository.LoadingApi

/**
 * Online/offline state of the device, from the connectivity monitor: true while a validated
 * network is up. Each subscriber first gets the current state, then every change.
 */
class TrackNetworkStateUseCase(private val connectivityMonitor: LoadingApi) {

    fun observeNetworkState(): Observable<Boolean> = connectivityMonitor.isLoading()
}
