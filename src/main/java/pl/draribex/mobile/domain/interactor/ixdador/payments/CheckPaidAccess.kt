/*
 * Maps the sign-in state stream to pairs of a signed-in flag and the repository's favorites list,
 * and fetches from the repository only while signed in.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import kotlin.Pair
import app.model.AvailableItem
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.FavoriteApi
import io.reactivex.Observable

class CheckPaidAccess(
    private val paidRepo: FavoriteApi,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase
) {

    fun observePaidAccess(): Observable<Pair<Boolean, List<AvailableItem>>> =
        trackSignInStatusUseCase.trackOnlineState()
            .flatMap { isLoggedIn ->
                if (isLoggedIn.not()) {
                    // When signed out, this emits false with an empty list and does not call the
                    // repository.
                    return@flatMap Observable.just(false to emptyList())
                }

                // flatMap does not dispose of an earlier favorites stream when the sign-in state
                // changes again.
                paidRepo.getFavorites()
                    .map { isLoggedIn to it }
            }
}
