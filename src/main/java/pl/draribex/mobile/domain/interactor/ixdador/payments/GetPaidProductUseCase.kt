/*
 * Stores one FavoriteApi repository, received at construction, as private state.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import repository.FavoriteApi

class GetPaidProductUseCase(
    private val paidProductRepo: FavoriteApi
)
