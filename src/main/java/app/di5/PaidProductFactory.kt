package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidProductUseCase
import repository.FavoriteApi

/**
 * Built from the scope's FavoriteApi binding. Each call creates a new instance.
 */
val PaidProductFactory: BiMapper<Scope, FactoryParams, GetPaidProductUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            GetPaidProductUseCase(scope.get(FavoriteApi::class, null, null))
        };
