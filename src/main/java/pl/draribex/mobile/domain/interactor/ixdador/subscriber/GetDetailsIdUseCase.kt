/*
 * Blocks the calling thread until observeUser() emits, then returns that SubscriberDetail's id; an
 * error or an empty completion is thrown here instead.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi

class GetDetailsIdUseCase(private val repo: SessionApi) {

    fun getDetailsId(): Int {
        return repo.observeUser().blockingFirst().id
    }
}
