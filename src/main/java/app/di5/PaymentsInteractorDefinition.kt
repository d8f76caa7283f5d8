/*
 * Builds a GetPaymentsSummaryUseCase whose paymentsRepo is the ItemsPagedApi resolved from the
 * Koin scope, and ignores call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsSummaryUseCase
import repository.ItemsPagedApi

val PaymentsInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetPaymentsSummaryUseCase(
        paymentsRepo = scope.get<ItemsPagedApi>()
    )
}
