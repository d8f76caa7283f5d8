package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import repository.SessionApi

/**
 * Ignores the call-time parameters. SessionApi must be resolvable from the given scope, or get
 * throws.
 */
val SubscriberInteractorDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    GetSubscriptionUpdateUseCase(subscriptionRepository = scope.get<SessionApi>())
}
