/*
 * Builds a GetPaymentMethodsUseCase over the scope's ItemsPagedApi, without reading any
 * parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentMethodsUseCase
import repository.ItemsPagedApi

/**
 * GetPaymentsFactory resolves the same unqualified ItemsPagedApi, so both use cases depend on the
 * same definition.
 */
val PaymentsFactory: BiMapper<Scope, ParametersHolder, GetPaymentMethodsUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetPaymentMethodsUseCase(scope.get(ItemsPagedApi::class, null, null))
        };
