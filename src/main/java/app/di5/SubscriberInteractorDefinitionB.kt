/*
 * Builds an IsLoggedInUseCase over the SessionApi resolved from the Koin scope, and ignores any
 * parameters passed at lookup.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsLoggedInUseCase
import repository.SessionApi

val SubscriberInteractorDefinitionB = BiMapper { scope: Scope, _: ParametersHolder ->
    IsLoggedInUseCase(
        repo = scope.get<SessionApi>()
    )
}
