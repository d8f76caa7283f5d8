/*
 * Exposes the repository's subscriptionStatus stream, unchanged, as the adult-PIN-enabled signal.
 */
package pin.usecase

import io.reactivex.Observable
import repository.SubscriptionStatusApi

class AdultPinStateUseCase(val repository: SubscriptionStatusApi) {
    fun observeAdultPinEnabled(): Observable<Boolean> {
        return repository.subscriptionStatus
    }
}
