/*
 * Wraps a GetPaymentStatusUseCase in a PaymentStatusHolder, resolving the use case unqualified
 * from the scope. That use case must be registered before this factory can run, and parameters are
 * not read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaymentStatusHolder

object PaymentsInteractorFactory2 : BiMapper<Scope, ParametersHolder, PaymentStatusHolder> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): PaymentStatusHolder =
        PaymentStatusHolder(scope.get(GetPaymentStatusUseCase::class, null, null))
}
