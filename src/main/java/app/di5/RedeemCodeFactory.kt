package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.RedeemCodeUseCase
import repository.SessionApi

/**
 * Builds a new redeem use case per call from the unqualified SessionApi binding.
 */
val RedeemCodeFactory: BiMapper<Scope, FactoryParams, RedeemCodeUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            RedeemCodeUseCase(scope.get(SessionApi::class, null, null))
        };
