/*
 * Maps each player configuration emitted by the repository to its mainLogo string, giving a stream
 * of logo values.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.PlayerApi
import io.reactivex.Observable

class TrackMainLogoUseCase(
    private val styleRepo: PlayerApi
) {
    fun trackMainLogo(): Observable<String> = styleRepo.observePlayer().map { it.mainLogo }
}
