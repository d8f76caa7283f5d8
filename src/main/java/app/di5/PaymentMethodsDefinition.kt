/*
 * Builds a GetPaymentStatusUseCase whose paymentsRepo is the ItemsPagedApi from the Koin scope,
 * the same type that PaymentsInteractorDefinition resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentStatusUseCase
import repository.ItemsPagedApi

val PaymentMethodsDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetPaymentStatusUseCase(
        paymentsRepo = scope.get<ItemsPagedApi>()
    )
}
