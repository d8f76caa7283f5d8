/*
 * Builds a GetSubscriptionUpdateUseCase over the SessionApi resolved from the Koin scope, and
 * ignores any parameters passed at lookup.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import repository.SessionApi

val SubscriberInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetSubscriptionUpdateUseCase(repo = scope.get<SessionApi>())
}
