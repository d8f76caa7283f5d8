/*
 * Hands back the Completable from SessionApi.login() as the subscription update, without adding
 * any operators.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi
import io.reactivex.Completable

class GetSubscriptionUpdateUseCase(private val repo: SessionApi) {

    fun getSubscriptionUpdate(): Completable {
        return repo.login()
    }
}
