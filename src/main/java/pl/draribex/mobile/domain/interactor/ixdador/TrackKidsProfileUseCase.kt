/*
 * Passes through the session repository's isLoggedIn Single unchanged, without any mapping.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.SessionApi
import io.reactivex.Single

class TrackKidsProfileUseCase(private val repo: SessionApi) {
    fun trackKidsProfile(): Single<Boolean> = repo.isLoggedIn
}
