/*
 * Stores an ItemsPagedApi privately; with no body, it exposes nothing beyond its constructor.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.ItemsPagedApi

class PaymentsRepoWrapper(private val paymentsRepo: ItemsPagedApi)
