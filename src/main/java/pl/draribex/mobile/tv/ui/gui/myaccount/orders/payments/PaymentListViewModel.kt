/*
 * Loads the user's payments from the payments use case 50 at a time and shows only the confirmed
 * ones. Each page is filtered and sorted on its own, then appended to a running list that is
 * published as ViewState.Loaded or ViewState.Empty through mutableState. The first page is
 * requested from init. Later pages come through loadMoreIfNeeded, which isLoading and the server
 * totals gate. A failed request logs the error, sets Empty and pushes the throwable into
 * errorSubject.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments

import app.model.Pagination
import app.payment.PaymentItem
import app.payment.Status
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.OrdersViewModel
import app.rx3.addTo
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentListViewModel (
    private val paymentListUseCase: GetPaymentsPageUseCase
) : OrdersViewModel() {
    private var payments: List<PaymentItem> = listOf()
    /**
     * Starts at Int.MAX_VALUE so the first loadMoreIfNeeded check passes before any response has
     * reported the real total.
     */
    private var totalCount: Int = Int.MAX_VALUE
    /**
     * Server offset of the next page, counting every fetched item, filtered out or not.
     */
    private var fetchedCount: Int = 0
    private var isLoading: Boolean = false

    init {
        fetchPayments()
    }

    private fun addPayments(list: List<PaymentItem>): List<PaymentItem> {
        payments += list
        return payments
    }

    override fun loadMoreIfNeeded() {
        //totalCount is just to prevent wrong calls after reaching bottom of list
        if (!isLoading && fetchedCount < totalCount) {
            fetchPayments(fetchedCount)
        }
    }

    private fun filterConfirmed(list: List<PaymentItem>): List<PaymentItem> {
        return list.filter { it.status == Status.CONFIRMED }.sortedWith(PaymentDateComparator())
    }
    private fun fetchPayments(firstItem : Int = 0) {
        isLoading = true
        paymentListUseCase.getPayments(firstItem, 50)
            .map {
                // Set before filtering, so the offset tracks the server's items: firstResult 0
                // with 50 items gives 50, even if only 12 are confirmed.
                fetchedCount = it.firstResult + it.items.size
                Pagination(
                    firstResult = it.firstResult,
                    maxResults = it.maxResults,
                    totalCount = it.totalCount,
                    items = filterConfirmed(it.items)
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

    private fun toState(pagination: Pagination<PaymentItem>): ViewState {
        // A page with no confirmed items still yields Loaded when earlier pages did, leaving the
        // shown list unchanged.
        return if (pagination.items.isNotEmpty() || payments.isNotEmpty()) {
            ViewState.Loaded(addPayments(pagination.items))
        } else {
            ViewState.Empty
        }
    }

    class PaymentDateComparator : Comparator<PaymentItem> {
        override fun compare(o1: PaymentItem, o2: PaymentItem): Int {
            // Arguments are swapped, so later till values come first (descending order).
            return compareValues(o2.till, o1.till)
        }
    }
}
