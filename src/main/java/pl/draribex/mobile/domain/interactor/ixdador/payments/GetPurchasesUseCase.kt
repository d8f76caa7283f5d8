package pl.draribex.mobile.domain.interactor.ixdador.payments

import app.model.Pagination
import app.payment.SubscriptionItem
import repository.ItemsPagedApi
import ze.s_2

class GetPurchasesUseCase(
    private val repo: ItemsPagedApi
) {

    /**
     * page and pageSize pass unchanged to getPopular, with no validation here.
     */
    fun getPurchases(page: Int, pageSize: Int): s_2<Pagination<SubscriptionItem>> {
        return repo.getPopular(page, pageSize)
    }
}
