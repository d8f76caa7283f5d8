/*
 * Passes through the SessionApi's observeUser() stream of SubscriberDetail unchanged;
 * SignedInDisplayNameUseCase takes the first emission from it to read the email.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import app.model.SubscriberDetail
import repository.SessionApi
import io.reactivex.Observable

class GetSubscriberDetailsUseCase(private val repo: SessionApi) {

    fun getDetails(): Observable<SubscriberDetail> {
        return repo.observeUser()
    }
}
