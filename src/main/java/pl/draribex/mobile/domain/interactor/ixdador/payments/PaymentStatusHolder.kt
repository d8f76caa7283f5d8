/*
 * Holds a GetPaymentStatusUseCase, and its companion object declares nothing.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

class PaymentStatusHolder(
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase
) {

    companion object {

    }
}
