/*
 * Produces a RedeemCodeUseCase wired to the SessionApi resolved from the given scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.RedeemCodeUseCase
import repository.SessionApi

/**
 * A new instance is created on every call, and the params go unused.
 */
val RedeemCodeFactory: BiMapper<Scope, ParametersHolder, RedeemCodeUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            RedeemCodeUseCase(scope.get(SessionApi::class, null, null))
        };
