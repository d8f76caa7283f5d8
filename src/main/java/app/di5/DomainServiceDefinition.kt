package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import pl.NetworkStateSource
import pl.NetworkStateSourceImpl
import pl.TrackNetworkStateUseCase
import org.koin.core.scope.Scope

/**
 * Explicit type arguments expose the result as NetworkStateSource, which hides the concrete Impl
 * type from callers.
 */
val DomainServiceDefinition = BiMapper<Scope, DefinitionParameters, NetworkStateSource> { scope: Scope, _: DefinitionParameters ->
    NetworkStateSourceImpl(
        networkController = scope.get<TrackNetworkStateUseCase>()
    )
}
