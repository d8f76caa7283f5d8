package pin.usecase

import reactive.Observable
import repository.SubscriptionStatusApi

class AdultPinStateUseCase(val repository: SubscriptionStatusApi) {
    /**
     * Adult PIN counts as enabled exactly when the repository reports an active subscription.
     */
    fun observeAdultPinEnabled(): Observable<Boolean> {
        return repository.isSubscribed()
    }
}
