/*
 * Returns whatever the session repository's isGuest() gives, on each call.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import pl.draribex.mobile.domain.ConsentManager
import repository.SessionApi

class CurrentUserProfileUseCase(
    private val repo: SessionApi
) {
    operator fun invoke(): ConsentManager = repo.isGuest()
}
