package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaymentStatusHolder

/**
 * Each call makes a new PaymentStatusHolder around the scope's unqualified GetPaymentStatusUseCase
 * definition.
 */
object PaymentsInteractorFactory2 : BiMapper<Scope, DefinitionParameters, PaymentStatusHolder> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): PaymentStatusHolder =
        PaymentStatusHolder(scope.get(GetPaymentStatusUseCase::class, null, null))
}
