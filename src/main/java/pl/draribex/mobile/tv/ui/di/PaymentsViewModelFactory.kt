/*
 * Builds a PaymentListViewModel from one scope-resolved GetPaymentsPageUseCase and ignores
 * parameters.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments.PaymentListViewModel

object PaymentsViewModelFactory : (Scope, ParametersHolder) -> PaymentListViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PaymentListViewModel =
        PaymentListViewModel(
            scope.get(GetPaymentsPageUseCase::class)
        )
}
