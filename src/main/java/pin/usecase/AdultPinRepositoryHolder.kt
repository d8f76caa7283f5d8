/*
 * Holds a SubscriptionStatusApi in one property so it can be passed along.
 */
package pin.usecase

import repository.SubscriptionStatusApi

class AdultPinRepositoryHolder(
    val repository: SubscriptionStatusApi,
)
