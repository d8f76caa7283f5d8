/*
 * Assembles a TrackingContext from four scoped dependencies: device info, app info for the
 * tracking API, the session repository and user identifiers. The parameters holder is never
 * consulted.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.tracking2.TrackingContext
import app.tracking2.UserIdentifiers
import session.SessionRepository
import trackingapi.TrackingApiAppInfoProvider
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.DeviceInfoRepo

object ContentInteractorFactory: Lambda<TrackingContext>(2), BiMapper<Scope, ParametersHolder, TrackingContext> {
    /**
     * Lookups run in argument order. If any of the four types lacks a definition, Koin throws and
     * no TrackingContext is built. DeviceInfoRepo is the same type PlayerModelFactory resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingContext {
        return TrackingContext(
            scope.get<DeviceInfoRepo>(DeviceInfoRepo::class, null, null),
            scope.get<TrackingApiAppInfoProvider>(TrackingApiAppInfoProvider::class, null, null),
            scope.get<SessionRepository>(SessionRepository::class, null, null),
            scope.get<UserIdentifiers>(UserIdentifiers::class, null, null),
        )
    }
}
