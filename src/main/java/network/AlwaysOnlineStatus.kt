package network

import io.reactivex.Observable
import repository.SubscriptionStatusApi

/**
 * A status that is always on: subscriptionStatus emits true once.
 */
class AlwaysOnlineStatus : SubscriptionStatusApi {
    override val subscriptionStatus: Observable<Boolean>
        get() = Observable.just(true)
}
