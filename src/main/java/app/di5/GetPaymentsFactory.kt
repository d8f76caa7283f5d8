package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsUseCase
import repository.ItemsPagedApi

/**
 * Uses the same ItemsPagedApi lookup as PaymentsFactory. params is ignored.
 */
val GetPaymentsFactory: BiMapper<Scope, FactoryParams, GetPaymentsUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            GetPaymentsUseCase(scope.get(ItemsPagedApi::class, null, null))
        };
