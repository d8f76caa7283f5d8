/*
 * Serves paged lists by fetching payment and subscription pages from the remote API on the IO
 * scheduler. Upstream errors pass through mapSingleErrors, and each page is then converted to
 * domain items by the matching mapper.
 */
package pl.draribex.mobile.data.source.ixdador

import app.billing.PaymentItemMapper
import app.billing.SubscriptionItemMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.Pagination
import app.network.errors.mapSingleErrors
import app.payment.PaymentItem
import app.payment.SubscriptionItem
import app.remote.IxdaDorApi
import repository.FavoriteApi
import repository.ItemsPagedApi

class IxdaDorPurchaseRepository(
    private val ixdaDorRemoteService: IxdaDorApi,
    private val paidProductRepo: FavoriteApi
) : ItemsPagedApi {

    override fun getRecommendations(pageNumber: Int, pageSize: Int): Single<Pagination<PaymentItem>> {
        // Page number and size go to the API unchanged; because the error mapping comes before
        // map, an exception thrown by the mapper is not passed through it.
        return ixdaDorRemoteService.getPayments(pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .mapSingleErrors()
                .map { PaymentItemMapper.pojoToDomain(it) }
    }

    override fun getPopular(pageNumber: Int, pageSize: Int): Single<Pagination<SubscriptionItem>> {
        return ixdaDorRemoteService.getSubscriptions(pageNumber, pageSize)
            .subscribeOn(Schedulers.io())
            .mapSingleErrors()
            .map { SubscriptionItemMapper.pojoToDomain(it) }
    }
}
