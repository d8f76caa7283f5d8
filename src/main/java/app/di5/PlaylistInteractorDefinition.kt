/*
 * Builds a SubscriptionProduct and passes the PlayerStateApi resolved from the Koin scope as its
 * subscriberRepository, ignoring call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import playlist.SubscriptionProduct
import repository.PlayerStateApi

val PlaylistInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    SubscriptionProduct(subscriberRepository = scope.get<PlayerStateApi>())
}
