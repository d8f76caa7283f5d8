/*
 * Fetches recommended and popular items for a product, each as one Pagination page. Both calls
 * take a productId and a limit, but the element types differ: PaymentItem versus SubscriptionItem.
 */
package repository

import app.model.Pagination
import app.payment.PaymentItem
import app.payment.SubscriptionItem
import io.reactivex.Single

interface ItemsPagedApi {
    fun getRecommendations(productId: Int, limit: Int): Single<Pagination<PaymentItem>>
    fun getPopular(productId: Int, limit: Int): Single<Pagination<SubscriptionItem>>
}
