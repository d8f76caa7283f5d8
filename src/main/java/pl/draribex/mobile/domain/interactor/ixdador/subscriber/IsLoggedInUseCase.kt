/*
 * Reports the login state by reading the SessionApi's isPremium flag directly.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi

class IsLoggedInUseCase(private val repo: SessionApi) {

    fun isLoggedIn(): Boolean {
        return repo.isPremium
    }
}
