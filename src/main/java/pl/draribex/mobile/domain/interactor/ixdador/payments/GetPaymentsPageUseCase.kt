/*
 * Fetches one page of PaymentItem results by delegating to ItemsPagedApi.getRecommendations.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import app.model.Pagination
import app.payment.PaymentItem
import repository.ItemsPagedApi
import io.reactivex.Single

class GetPaymentsPageUseCase(
    private val repo: ItemsPagedApi
) {

    /**
     * page and pageSize pass through unchanged, and no checks happen here.
     */
    fun getPayments(page: Int, pageSize: Int): Single<Pagination<PaymentItem>> {
        return repo.getRecommendations(page, pageSize)
    }
}
