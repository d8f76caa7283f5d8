/*
 * Holds an optional coroutine Job that cancel() stops. It also nests a parcelable set of purchase
 * parameters: product SKU, item, payment schedule, agreement IDs, price and discount flag.
 */
package pl.draribex.mobile.tv.billing

import android.os.Parcelable
import domain.payment.usecase.ConfirmPaymentUseCase
import domain.payment.usecase.CreatePaymentTransactionUseCase
import domain.payment.usecase.ReloadPaidProductsUseCase
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize

class PurchaseWithGooglePlayUiUseCase(
    createPaymentTransactionUseCase: CreatePaymentTransactionUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCase,
    reloadPaidProductsUseCase: ReloadPaidProductsUseCase
) {
    private var job: Job? = null

    fun cancel() {
        // While job is null, the ?. call makes this do nothing.
        job?.cancel()
    }

    @Parcelize
    data class GooglePurchaseFlowParams(
        val priceProductSku: String,
        val itemId: Int,
        val paymentScheduleId: Int,
        val agreementIds: List<Int>,
        val price: Int,
        val isDiscount: Boolean
    ) : Parcelable
}
