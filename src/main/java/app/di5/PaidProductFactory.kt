/*
 * Creates a GetPaidProductUseCase backed by the FavoriteApi that the Koin scope resolves.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidProductUseCase
import repository.FavoriteApi

/**
 * One new instance is built per call, and the parameters holder is ignored.
 */
val PaidProductFactory: BiMapper<Scope, ParametersHolder, GetPaidProductUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetPaidProductUseCase(scope.get(FavoriteApi::class, null, null))
        };
