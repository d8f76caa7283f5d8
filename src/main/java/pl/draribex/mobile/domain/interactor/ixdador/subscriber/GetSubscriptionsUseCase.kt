/*
 * Returns the Single from SessionApi.refresh(), which yields a list of Agreement models, unchanged
 * as the subscriptions.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import domain.model.Agreement
import repository.SessionApi
import io.reactivex.Single

class GetSubscriptionsUseCase(private val repo: SessionApi) {

    fun getSubscriptions(): Single<List<Agreement>> {
        return repo.refresh()
    }
}
