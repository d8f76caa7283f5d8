/*
 * Fetches one page of payments and leaves only those that grant current access to a standalone
 * product. Paging metadata from the source page is carried over unchanged, while only the items
 * are replaced by the filtered list.
 */
package pl.draribex.mobile.domain.interactor.ixdador.purchased

import app.model.Pagination
import app.payment.PaymentItem
import app.payment.Status
import app.schedule.time.isWithin
import io.reactivex.Single
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase
import playback.Content2
import org.threeten.bp.ZonedDateTime

class FilterPurchasedPaymentsUseCase(
    private val paymentListUseCase: GetPaymentsPageUseCase
) {

    fun getPurchasedPayments(offset: Int, pageSize: Int): Single<Pagination<PaymentItem>> {
        // Offset, size and total still describe the unfiltered page, so items can be fewer than
        // maxResults. For example, a page of 20 with 3 rejected payments gives 17 items under the
        // same totalCount.
        return paymentListUseCase.getPayments(offset, pageSize).map { pagination ->
            Pagination(
                pagination.firstResult,
                pagination.maxResults,
                pagination.totalCount,
                filterValidPayments(pagination.items)
            )
        }
    }

    // Keeps active, confirmed payments of purchasable types within their validity period, one per product.
    fun filterValidPayments(payments: List<PaymentItem>): List<PaymentItem> {

        // distinctBy keeps the first payment for each product id. The current time is read
        // separately for every payment.
        return payments.filter { payment ->
            payment.active && isPaymentActive(ZonedDateTime.now(), payment.since, payment.till)
                    && payment.status == Status.CONFIRMED
                    && isPurchasableType(payment.product.type)
        }.distinctBy { payment -> payment.product.id }
    }

    private fun isPaymentActive(now: ZonedDateTime, since: ZonedDateTime?, till: ZonedDateTime?): Boolean {
        // A payment with no start or no end date never counts as active.
        return if (since != null && till != null) {
            now.isWithin(since, till)
        } else false
    }

    private fun isPurchasableType(type: Content2.ContentType): Boolean {
        // Only types that isStandalone accepts count as purchasable.
        return Content2.ContentType.isStandalone(type)
    }
}
