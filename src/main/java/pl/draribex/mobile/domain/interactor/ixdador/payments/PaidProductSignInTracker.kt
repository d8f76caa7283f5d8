/*
 * Takes a FavoriteApi repository and a TrackLoginStateUseCase through its constructor and stores
 * both privately.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.FavoriteApi

class PaidProductSignInTracker(
    private val repo: FavoriteApi,
    private val trackSignInUseCase: TrackLoginStateUseCase
)
