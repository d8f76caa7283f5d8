/*
 * Is built with an ItemsPagedApi repository, which it stores as private state.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import repository.ItemsPagedApi

class GetPaymentsUseCase(
    private val paymentsRepo: ItemsPagedApi
)
