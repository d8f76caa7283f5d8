/*
 * Fetches one page of SubscriptionItem results through ItemsPagedApi.getPopular.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import app.model.Pagination
import app.payment.SubscriptionItem
import repository.ItemsPagedApi
import io.reactivex.Single

class GetPurchasesUseCase(
    private val repo: ItemsPagedApi
) {

    /**
     * The arguments go to the repository unchanged, so it alone applies any paging rules.
     */
    fun getPurchases(page: Int, pageSize: Int): Single<Pagination<SubscriptionItem>> {
        return repo.getPopular(page, pageSize)
    }
}
