package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import repository.ResultApi
import tracking.TrackingService

/**
 * ResultApi must be registered in the scope, or get throws here.
 */
val TrackingServiceDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    TrackingService(
        resultRepository = scope.get<ResultApi>()
    )
}
