/*
 * Builds a Tracker and passes the DetailApi resolved from the Koin scope as its oAuthToken
 * argument.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.DetailApi
import tracking.Tracker

val TrackingDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    Tracker(oAuthToken = scope.get<DetailApi>())
}
