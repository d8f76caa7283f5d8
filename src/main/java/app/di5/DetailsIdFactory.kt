/*
 * Produces a GetDetailsIdUseCase wired to the SessionApi resolved from the passed Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetDetailsIdUseCase
import repository.SessionApi

/**
 * A new use case is built per call, and the parameters are never read.
 */
val DetailsIdFactory: BiMapper<Scope, ParametersHolder, GetDetailsIdUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetDetailsIdUseCase(scope.get(SessionApi::class, null, null))
        };
