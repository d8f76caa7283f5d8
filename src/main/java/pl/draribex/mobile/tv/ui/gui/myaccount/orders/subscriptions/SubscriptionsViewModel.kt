/*
 * Pages through the user's purchases 50 at a time and keeps every item, with no filtering. Each
 * non-empty page is appended to the subscriptions list and published as ViewState.Loaded. The
 * first page is requested from init, and later pages from loadMoreIfNeeded. Failures log, set
 * Empty and report the throwable through errorSubject.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions

import app.model.Pagination
import app.payment.SubscriptionItem
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPurchasesUseCase
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.OrdersViewModel
import app.rx3.addTo
import io.reactivex.android.schedulers.AndroidSchedulers

class SubscriptionsViewModel(
    private val subscriptionsListUseCase: GetPurchasesUseCase
) : OrdersViewModel() {
    private var subscriptions: List<SubscriptionItem> = listOf()
    /**
     * Int.MAX_VALUE until the first response, so paging isn't blocked before the real total is
     * known.
     */
    private var totalCount: Int = Int.MAX_VALUE
    private var isLoading: Boolean = false

    init {
        fetchSubscriptions()
    }

    private fun addSubscriptions(list: List<SubscriptionItem>): List<SubscriptionItem> {
        subscriptions += list
        return subscriptions
    }

    override fun loadMoreIfNeeded() {
        // Nothing is filtered out, so the list size doubles as the next offset: after two full
        // pages it is 100.
        if (!isLoading && subscriptions.size < totalCount) {
            fetchSubscriptions(subscriptions.size)
        }
    }

    private fun fetchSubscriptions(firstItem : Int = 0) {
        isLoading = true
        subscriptionsListUseCase.getPurchases(firstItem, 50)
            .map {
                Pagination(
                    firstResult = it.firstResult,
                    maxResults = it.maxResults,
                    totalCount = it.totalCount,
                    items = it.items
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading = false
                totalCount = it.totalCount
                mutableState.value = toState(it)
            }, {
                isLoading = false
                Logger.logError(it)
                mutableState.value = ViewState.Empty
                errorSubject.value = it
            }).addTo(disposables)
    }

    private fun toState(pagination: Pagination<SubscriptionItem>): ViewState {
        // Any empty page gives Empty even if earlier pages were loaded. For example, 50 shown
        // items followed by an empty page leave the state Empty.
        return if (pagination.items.isNotEmpty()) {
            ViewState.Loaded(addSubscriptions(pagination.items))
        } else {
            ViewState.Empty
        }
    }
}
