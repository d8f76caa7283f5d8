/*
 * Keeps a FavoriteApi repository and a TrackLoginStateUseCase as private constructor properties,
 * without methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.FavoriteApi

class PaidProductSignInStatusTracker(
    private val paidProductRepo: FavoriteApi,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase
)
