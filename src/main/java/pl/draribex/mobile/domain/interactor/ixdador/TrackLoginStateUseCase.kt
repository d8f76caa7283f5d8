/*
 * Returns the session repository's userId stream unchanged, and MainMenuUseCase reads it as the
 * logged-in flag.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.SessionApi
import io.reactivex.Observable

class TrackLoginStateUseCase(
    private val repo: SessionApi
) {
    fun trackOnlineState(): Observable<Boolean> {
        return repo.userId
    }
}
