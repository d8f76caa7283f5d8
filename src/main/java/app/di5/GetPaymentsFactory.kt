/*
 * Wires a GetPaymentsUseCase to the ItemsPagedApi resolved from the scope, ignoring parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsUseCase
import repository.ItemsPagedApi

/**
 * PaymentsFactory resolves the same ItemsPagedApi type for GetPaymentMethodsUseCase.
 */
val GetPaymentsFactory: BiMapper<Scope, ParametersHolder, GetPaymentsUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetPaymentsUseCase(scope.get(ItemsPagedApi::class, null, null))
        };
