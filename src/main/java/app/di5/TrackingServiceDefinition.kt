/*
 * Builds a TrackingService whose resultRepository is the ResultApi resolved from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ResultApi
import tracking.TrackingService

val TrackingServiceDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    TrackingService(
        resultRepository = scope.get<ResultApi>()
    )
}
