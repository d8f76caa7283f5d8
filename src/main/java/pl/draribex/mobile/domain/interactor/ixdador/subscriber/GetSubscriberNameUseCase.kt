/*
 * Returns the SessionApi's userName property as the subscriber name, with no caching or
 * transformation.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi

class GetSubscriberNameUseCase(private val repo: SessionApi) {

    fun getSubscriberName(): String {
        return repo.userName
    }
}
