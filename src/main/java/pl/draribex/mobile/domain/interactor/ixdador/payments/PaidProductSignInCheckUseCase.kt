/*
 * Pairs a FavoriteApi repository with a TrackKidsProfileUseCase, keeping both as private
 * constructor properties.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import repository.FavoriteApi

class PaidProductSignInCheckUseCase(
    private val repo: FavoriteApi,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase
)
