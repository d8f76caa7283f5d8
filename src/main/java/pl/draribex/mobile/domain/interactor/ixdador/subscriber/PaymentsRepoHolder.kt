/*
 * Keeps an ItemsPagedApi in a private property and defines no members.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.ItemsPagedApi

class PaymentsRepoHolder(private val paymentsRepo: ItemsPagedApi)
