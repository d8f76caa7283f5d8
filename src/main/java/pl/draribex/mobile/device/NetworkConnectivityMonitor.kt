/*
 * Publishes whether the device has a validated internet connection as a Boolean stream through
 * isLoading. The first isLoading call starts the lazy statusSubject, which seeds the current state
 * and then registers a network callback that posts later changes. Being a BehaviorSubject, it
 * replays the latest value to each new subscriber.
 */
package pl.draribex.mobile.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.mobile.domain.DevLogger
import repository.LoadingApi

class NetworkConnectivityMonitor(
    private val app: Application,
    private val devLogger: DevLogger
) : LoadingApi {

    private val connectivityManagerLazy = lazy {
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val connectivityManager
        get() = connectivityManagerLazy.value

    private val connectivitySubject = BehaviorSubject.create<Boolean>()
    private val statusSubjectLazy = lazy {
        // The initial value is posted before registering, so a quick onAvailable from the callback
        // lands after it and stays the latest value.
        postConnectivity(hasInternetCapability())
        registerNetworkCallback()
        connectivitySubject
    }
    private val statusSubject
        get() = statusSubjectLazy.value

    override fun isLoading(): Observable<Boolean> {
        // statusSubject is evaluated when isLoading is called, so the seeding and registration run
        // on the caller's thread. Only emissions are delivered on io.
        return statusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    private fun hasInternetCapability(): Boolean {
        // A missing active network or null capabilities yields false.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    private fun postConnectivity(value: Boolean) {
        devLogger.debug(logTag, "Internet connectivity: $value")
        connectivitySubject.onNext(value)
    }

    private fun registerNetworkCallback() {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // The request only matches validated networks, so availability means true.
                    postConnectivity(true)
                }
                override fun onLost(network: Network) {
                    // Another validated network may still be active, for example mobile data after
                    // losing Wi-Fi, so the active network is re-checked instead of posting false.
                    postConnectivity(hasInternetCapability())
                }
            }
        )
    }

    companion object {
        private val logTag = NetworkConnectivityMonitor::class.java.simpleName
    }
}
