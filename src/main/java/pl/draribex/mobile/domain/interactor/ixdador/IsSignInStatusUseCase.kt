package pl.draribex.mobile.domain.interactor.ixdador

import repository.SessionApi
import io.reactivex.Single

/**
 * Emits once whether a subscriber is signed in, from the session's isLoggedIn() check.
 */
class IsSignInStatusUseCase(private val repo: SessionApi) {
    fun isSignedIn(): Single<Boolean> = repo.isLoggedIn

    fun execute(): Single<Boolean> = isSignedIn()
}
