/*
 * Creates a GetSubscriberDetailsUseCase from the SessionApi resolved in the passed Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import repository.SessionApi

/**
 * No parameters are read, and each call yields a separate use case instance.
 */
val SubscriberFactory2: BiMapper<Scope, ParametersHolder, GetSubscriberDetailsUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            GetSubscriberDetailsUseCase(scope.get(SessionApi::class, null, null))
        };
