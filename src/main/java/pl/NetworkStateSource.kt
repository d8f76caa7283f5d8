package pl

import io.reactivex.Single

/**
 * The current online/offline state, for callers that need one answer rather than a stream.
 */
interface NetworkStateSource {

    fun observeNetworkState(): Single<Boolean>
}
