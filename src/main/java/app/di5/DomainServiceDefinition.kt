/*
 * Supplies a NetworkStateSourceImpl built on a TrackNetworkStateUseCase from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import pl.NetworkStateSource
import pl.NetworkStateSourceImpl
import pl.TrackNetworkStateUseCase
import org.koin.core.scope.Scope

/**
 * The explicit type arguments expose the result as NetworkStateSource rather than as the
 * implementation class.
 */
val DomainServiceDefinition = BiMapper<Scope, ParametersHolder, NetworkStateSource> { scope: Scope, _: ParametersHolder ->
    NetworkStateSourceImpl(
        networkController = scope.get<TrackNetworkStateUseCase>()
    )
}
