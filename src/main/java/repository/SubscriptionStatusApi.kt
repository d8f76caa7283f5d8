/*
 * Exposes the subscription status as an Observable stream of booleans.
 */
package repository

import io.reactivex.Observable

interface SubscriptionStatusApi {
    val subscriptionStatus: Observable<Boolean>
}
