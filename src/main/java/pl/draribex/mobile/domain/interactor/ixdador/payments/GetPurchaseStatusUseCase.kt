/*
 * Holds a SessionApi repository, and its companion object declares nothing.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import repository.SessionApi

class GetPurchaseStatusUseCase(
    private val repo: SessionApi
) {

    companion object {

    }
}
